/*
 * Function object that inflates the login dialog's view binding from a LayoutInflater, for code
 * that takes the binding factory as a function.
 */
package app.ui.events;

import android.view.LayoutInflater;

import com.evdavik.liuliu.databinding.DialogLoginBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 登录绑定膨胀
 */
public final class LoginBindingInflater extends Lambda<DialogLoginBinding> implements Function1<LayoutInflater, DialogLoginBinding> {
    /**
     * Holds no state, so this single shared instance can serve every caller.
     */
    public static final LoginBindingInflater INSTANCE = new LoginBindingInflater();

    public LoginBindingInflater() {
        // Arity 1: invoke takes the one LayoutInflater that DialogLoginBinding.inflate needs.
        super(1);
    }

    @Override
    public final DialogLoginBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater fails here with a named-parameter error instead of failing inside
        // inflate.
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        return DialogLoginBinding.inflate(layoutInflater);
    }
}
