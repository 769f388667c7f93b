/*
 * Click handler for the tips-dialog buttons. The index given at construction decides whether the
 * host records the tips before the fragment is dismissed.
 */
package app.dialog.tips

import android.view.View

// Tips dialog buttons: 0 confirm (the tips show no more), 1 cancel; both close the dialog.
class DialogClickListener(val index: Int, val binder: TipsDialogBinder) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 0) {
            binder.host.rememberTips()
        }
        binder.fragment.dismiss()
    }
}
