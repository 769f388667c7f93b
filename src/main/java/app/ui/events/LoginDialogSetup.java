/*
 * Setup callback for the login dialog. Given the inflated binding, it wires the login button to a
 * DismissDialogClickListener that holds this object and reaches the dialog through it.
 */
package app.ui.events;

import com.shulin.tools.base.FastDialogFragment;
import com.evdavik.liuliu.databinding.DialogLoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginDialogSetup extends Lambda<Unit> implements Function1<DialogLoginBinding, Unit> {
    /**
     * Read later by DismissDialogClickListener, both to find the host activity and to dismiss.
     */
    public final FastDialogFragment dialog;

    public LoginDialogSetup(FastDialogFragment fastDialogFragment) {
        super(1);
        this.dialog = fastDialogFragment;
    }

    @Override
    public final Unit invoke(DialogLoginBinding dialogLoginBinding) {
        Intrinsics.checkNotNullParameter(dialogLoginBinding, "it");
        dialogLoginBinding.btnLogin.setOnClickListener(new DismissDialogClickListener(this));
        return Unit.INSTANCE;
    }
}
