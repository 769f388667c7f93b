/*
 * Links scrolling in the reader list to loading. A fling pauses the view model's loadController
 * and coming to rest resumes it. Each scroll also passes the first visible position to the
 * activity.
 */
package com.evdavik.liuliu.mvvm.view.activity

import androidx.recyclerview.widget.RecyclerView

class ReadScrollListener(
    private val activity: ComicReadActivity,
): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            //静置状态，停止滑动
            RecyclerView.SCROLL_STATE_IDLE -> {
                activity.mViewModel.loadController.resume()
            }
            // Dragging leaves the loadController's state unchanged.
            RecyclerView.SCROLL_STATE_DRAGGING -> {
            }//手指滚动
            RecyclerView.SCROLL_STATE_SETTLING -> {
                activity.mViewModel.loadController.pause()
            }//正在滚动
        }
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Any exception raised while updating the position is caught and ignored.
            try {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = activity.layoutManager?.findFirstVisibleItemPosition()
                // With no layoutManager the position is null, so nothing is updated.
                if (firstVisibleItemPosition == null) {
                    return
                }
                activity.updateCurrentPosition(firstVisibleItemPosition, true)
            } catch (e: Exception) {
            }
    }
}
