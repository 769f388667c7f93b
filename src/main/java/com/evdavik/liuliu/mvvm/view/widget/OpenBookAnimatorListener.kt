/*
 * Maps each frame of a float ValueAnimator onto an OpenBookView by setting its cover angle and
 * scale from the animated value, then invalidating the view so it redraws.
 */
package com.evdavik.liuliu.mvvm.view.widget

import android.animation.ValueAnimator

// Drives the open-book animation: rotates the cover and scales the view with the animated fraction.
class OpenBookAnimatorListener(val mode: Int, val bookView: OpenBookView): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            1 -> {
                // The cast needs a Float animated value, as from ValueAnimator.ofFloat; any other
                // type throws ClassCastException.
                val percent = animator.animatedValue as Float
                // The angle is linear in the value: 0 gives 0 and 1 gives -135.
                bookView.coverAngle = -135 * percent
                // The scale runs from 1 up to 1 + scaleRange; with scaleRange 0.5 and percent 0.4
                // it is 1.2.
                bookView.scale = percent * bookView.scaleRange + 1
                bookView.invalidate()
            }
            0 -> {
                val percent = animator.animatedValue as Float
                bookView.coverAngle = -135 * percent
                bookView.scale = percent * bookView.scaleRange + 1
                bookView.invalidate()
            }
            else -> {
                // A mode other than 0 or 1 throws on the first animation frame.
                throw NullPointerException()
            }
        }
    }
}
