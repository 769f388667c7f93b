/*
 * Listens to the VIP item's hint animation and holds the item binding and adapter it was made for.
 * It handles only the end of the animation.
 */
package app.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evdavik.liuliu.databinding.ItemVipBinding;
import com.evdavik.liuliu.mvvm.view.adapter.SVipViewAdapter;

/** 会员项提示动画监听 */
public final class VipItemAnimatorListener extends AnimatorListenerAdapter {
    public final ItemVipBinding binding;
    public final SVipViewAdapter adapter;

    public VipItemAnimatorListener(ItemVipBinding binding, SVipViewAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    /**
     * A view's ViewPropertyAnimator keeps its listener for every later animate() call until it is
     * replaced, which is why the listener is reset below.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 动画结束后移除监听，之后该视图的动画不再回调这里
        binding.hintView.animate().setListener(null);
    }
}
