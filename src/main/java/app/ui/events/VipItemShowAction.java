/*
 * Dialog callback on the VIP screen that plays a one-time reveal animation on the hint view of the
 * SVip adapter's stored item binding. The adapter's animateCount records that this has run, so
 * later invocations return without animating.
 */
package app.ui.events;

import android.content.DialogInterface;
import android.view.animation.AccelerateInterpolator;

import app.ui.adapter.VipItemAnimatorListener;
import com.evdavik.liuliu.databinding.ItemVipBinding;
import com.evdavik.liuliu.mvvm.view.activity.Vip2Activity;
import com.evdavik.liuliu.mvvm.view.adapter.SVipViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VipItemShowAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public final Vip2Activity.Callback.DialogAction owner;

    public VipItemShowAction(Vip2Activity.Callback.DialogAction action) {
        super(1);
        this.owner = action;
    }

    @Override
    public final Unit invoke(DialogInterface dialogInterface) {
        // Reaches the activity through the owning DialogAction's callback. The dialog argument
        // itself is not used.
        Vip2Activity vipActivity = owner.callback.activity;
        SVipViewAdapter adapter = vipActivity.getSVipViewAdapter();
        int count = adapter.animateCount;
        // Animate the item only the first time
        if (count == 0) {
            count++;
            // The count is stored before the binding check, so a null binding still uses up the
            // one chance: 0 becomes 1, and every later call skips.
            adapter.animateCount = count;
            ItemVipBinding binding = adapter.binding;
            if (binding != null) {
                // Fades the hint to full opacity and moves it to zero vertical offset over 500 ms,
                // accelerating as it goes. VipItemAnimatorListener receives the animation events
                // along with the binding and adapter.
                binding.hintView.animate().alpha(1.0F).translationY(0.0F).setDuration(500L)
                        .setInterpolator(new AccelerateInterpolator()).setListener(new VipItemAnimatorListener(binding, adapter)).start();
            }
        }
        return Unit.INSTANCE;
    }
}
