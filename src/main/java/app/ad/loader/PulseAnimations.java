package app.ad.loader;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

/**
 * 脉冲动画工具类
 */
public final class PulseAnimations {

    /**
     * Scales the target on both axes from 1 to scale and back over 3000 ms, repeating without
     * end; the caller must start and cancel the returned set.
     */
    @SuppressLint("WrongConstant")
    public static final AnimatorSet createPulseAnimator(View target, float scale) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0F, scale, 1.0F}).setDuration(3000L);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(-1);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0F, scale, 1.0F}).setDuration(3000L);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(-1);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        return animatorSet;
    }
}
