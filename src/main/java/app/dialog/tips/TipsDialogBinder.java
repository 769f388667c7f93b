/*
 * Kotlin function object that fills the tips dialog's binding for a fragment. It sets the content
 * and confirm texts from string resources, attaches click listeners to both buttons, and returns
 * Unit.
 */
package app.dialog.tips;

import app.ad.loader.StringDecoder;

import com.shulin.tools.base.FastDialogFragment;
import com.evdavik.liuliu.R;
import com.evdavik.liuliu.databinding.DialogTipsNewEditionBinding;
import com.evdavik.liuliu.mvvm.view.fragment.download.DownloadFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TipsDialogBinder extends Lambda<Unit> implements Function1<DialogTipsNewEditionBinding, Unit> {

    /**
     * Source of the string resources.
     */
    public final FastDialogFragment fragment;
    /**
     * Host fragment kept for the click listeners, which receive this binder.
     */
    public final DownloadFragment host;

    @Override
    public Unit invoke(DialogTipsNewEditionBinding binding) {
        String contentText = this.fragment.getString(R.string.tipRemind);
        // If getString returns null, an empty string is shown; otherwise the text goes through
        // StringDecoder with "lf".
        binding.tvContent.setText(contentText != null ? StringDecoder.decode(contentText, "lf") : "");
        String confirmText = this.fragment.getString(R.string.remember_know);
        binding.bConfirm.setText(confirmText != null ? StringDecoder.decode(confirmText, "lf") : "");
        // Confirm is tagged 0 and cancel 1; both listeners get this binder, so they can reach
        // fragment and host.
        binding.bConfirm.setOnClickListener(new DialogClickListener(0, this));
        binding.bCancel.setOnClickListener(new DialogClickListener(1, this));
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares an arity of one for the Kotlin Lambda base.
     */
    public TipsDialogBinder(FastDialogFragment fastDialogFragment, DownloadFragment downloadFragment) {
        super(1);
        this.fragment = fastDialogFragment;
        this.host = downloadFragment;
    }
}
