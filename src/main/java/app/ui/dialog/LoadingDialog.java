/*
 * Builds a loading popup for one activity and exposes the binding and the dialog, so callers set
 * its content and show or dismiss it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.evdavik.liuliu.databinding.DialogLoadingBinding;

/**
 * 加载弹窗: a spinner or an icon with a text, shown while an ad loads.
 */
public final class LoadingDialog {
    public final DialogLoadingBinding binding;
    public final Dialog popup;

    public LoadingDialog(Activity activity) {
        binding = DialogLoadingBinding.inflate(activity.getLayoutInflater());
        popup = new Dialog(activity);
        popup.setContentView(binding.getRoot());
        // Back presses and outside taps cannot close it, so only a dismiss call ends it.
        popup.setCancelable(false);
    }
}
