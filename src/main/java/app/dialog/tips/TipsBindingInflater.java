package app.dialog.tips;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdavik.liuliu.R;
import com.evdavik.liuliu.databinding.DialogTipsNewEditionBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the tips dialog's binding; the shared instance can be passed wherever a
 * LayoutInflater-to-binding function is expected.
 */
public final class TipsBindingInflater extends Lambda<DialogTipsNewEditionBinding> implements Function1<LayoutInflater, DialogTipsNewEditionBinding> {
    public static final TipsBindingInflater instance = new TipsBindingInflater();

    public TipsBindingInflater() {
        super(1);
    }

    public DialogTipsNewEditionBinding invoke(LayoutInflater inflater) {
        // Inflated with no parent, and the root is cast to FrameLayout when the binding is built.
        View root = inflater.inflate(R.layout.dialog_tips_new_edition, null, false);
        // id always holds the id being looked up, so the error below names the first missing view,
        // checked in the order b_cancel, b_confirm, tv_content.
        int id = R.id.b_cancel;
        Button bCancel = root.findViewById(R.id.b_cancel);
        if (bCancel != null) {
            id = R.id.b_confirm;
            Button bConfirm = root.findViewById(R.id.b_confirm);
            if (bConfirm != null) {
                id = R.id.tv_content;
                TextView tvContent = root.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    return new DialogTipsNewEditionBinding((FrameLayout) root, bCancel, bConfirm, tvContent);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        // A missing required view fails at once instead of producing a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
