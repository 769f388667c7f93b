package app.ui.events;

import android.view.LayoutInflater;

import com.evdavik.liuliu.databinding.DialogLoginBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * 登录绑定膨胀
 */
public final class LoginBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, DialogLoginBinding> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final LoginBindingInflater INSTANCE = new LoginBindingInflater();

    public LoginBindingInflater() {
        // Arity 1 and this signature string describe DialogLoginBinding.inflate(LayoutInflater),
        // and they must match the call made in invoke.
        super(1, DialogLoginBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/evdavik/liuliu/databinding/DialogLoginBinding;", 0);
    }

    @Override
    public final DialogLoginBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        return DialogLoginBinding.inflate(layoutInflater);
    }
}
