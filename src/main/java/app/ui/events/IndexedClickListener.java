/*
 * Carries a button index and the dialog setup it belongs to, so one class serves both buttons. Any
 * index other than 0 only dismisses the dialog.
 */
package app.ui.events;

import android.view.View;

/** Unfavorite dialog buttons: 0 confirm removes the favourite, 1 cancel; both close the dialog. */
public final class IndexedClickListener implements View.OnClickListener {
    private final int index;
    private final UnfavoriteDialogSetup setup;

    public IndexedClickListener(int index, UnfavoriteDialogSetup setup) {
        this.index = index;
        this.setup = setup;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            setup.comicActivity.unfavorite();
        }
        setup.dialog.dismiss();
    }
}
