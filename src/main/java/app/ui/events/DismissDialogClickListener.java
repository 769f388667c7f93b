/*
 * Click handler for the login dialog's button: it starts the ShanYanUtils login flow from the
 * dialog's host activity, then closes the dialog.
 */
package app.ui.events;

import android.view.View;

import com.evdavik.liuliu.mvvm.view.utils.ShanYanUtils;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final LoginDialogSetup setup;

    public DismissDialogClickListener(LoginDialogSetup loginDialogSetup) {
        this.setup = loginDialogSetup;
    }

    @Override
    public final void onClick(View view) {
        // The host activity is read from the dialog before dismiss is called on it.
        ShanYanUtils.INSTANCE.login(setup.dialog.getActivity());
        setup.dialog.dismiss();
    }
}
