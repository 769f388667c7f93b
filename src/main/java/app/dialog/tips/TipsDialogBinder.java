package app.dialog.tips;

import android.widget.Button;
import android.widget.TextView;

import app.ad.loader.StringDecoder;

import com.shulin.tools.base.FastDialogFragment;
import com.evdavik.liuliu.R;
import com.evdavik.liuliu.databinding.DialogTipsNewEditionBinding;
import com.evdavik.liuliu.mvvm.view.fragment.download.DownloadFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the tips dialog's content and confirm texts and gives both buttons a DialogClickListener
 * built with this binder.
 */
public final class TipsDialogBinder extends Lambda<Unit> implements Function1<DialogTipsNewEditionBinding, Unit> {

    public final FastDialogFragment fragment;
    public final DownloadFragment host;

    @Override
    public Unit invoke(DialogTipsNewEditionBinding dialogTipsNewEditionBinding) {
        DialogTipsNewEditionBinding dialogTipsNewEditionBinding2 = dialogTipsNewEditionBinding;
        TextView textView = dialogTipsNewEditionBinding2.tvContent;
        FastDialogFragment fastDialogFragment = this.fragment;
        // Handle null return from getString by showing an empty text
        String stringText = fastDialogFragment.getString(R.string.tipRemind);
        // If getString returns null, an empty string is shown; otherwise the text goes through
        // StringDecoder with "lf".
        textView.setText(stringText != null ? StringDecoder.decode(stringText, "lf") : "");
        Button button = dialogTipsNewEditionBinding2.bConfirm;

        FastDialogFragment fastDialogFragment2 = this.fragment;
        String str2 = fastDialogFragment2.getString(R.string.remember_know);
        String confirmText = str2 != null ? StringDecoder.decode(str2, "lf") : "";
        button.setText(confirmText);
        // Confirm and cancel use the same listener class and differ only in the first argument, 0
        // or 1.
        dialogTipsNewEditionBinding2.bConfirm.setOnClickListener(new DialogClickListener(0, this));
        dialogTipsNewEditionBinding2.bCancel.setOnClickListener(new DialogClickListener(1, this));
        return Unit.INSTANCE;
    }

    public TipsDialogBinder(FastDialogFragment fastDialogFragment, DownloadFragment downloadFragment) {
        // The arity 1 matches the single binding argument of Function1.
        super(1);
        this.fragment = fastDialogFragment;
        this.host = downloadFragment;
    }
}
