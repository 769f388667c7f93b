/*
 * Setup callback for the unfavorite confirmation dialog on the comic details screen. It attaches
 * an IndexedClickListener to each button and passes this object, so the listener can reach both
 * the dialog and the activity.
 */
package app.ui.events;

import com.shulin.tools.base.FastDialogFragment;
import com.evdavik.liuliu.databinding.DialogUnfavoriteBinding;
import com.evdavik.liuliu.mvvm.view.activity.ComicDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnfavoriteDialogSetup extends Lambda<Unit> implements Function1<DialogUnfavoriteBinding, Unit> {
    public final ComicDetailsActivity comicActivity;
    public final FastDialogFragment dialog;

    public UnfavoriteDialogSetup(FastDialogFragment fastDialogFragment, ComicDetailsActivity comicDetailsActivity) {
        super(1);
        this.dialog = fastDialogFragment;
        this.comicActivity = comicDetailsActivity;
    }

    @Override
    public final Unit invoke(DialogUnfavoriteBinding dialogUnfavoriteBinding) {
        Intrinsics.checkNotNullParameter(dialogUnfavoriteBinding, "it");
        // Index 0 marks confirm and 1 marks cancel. Both buttons use the same listener class and
        // differ only in this index.
        dialogUnfavoriteBinding.btnConfirm.setOnClickListener(new IndexedClickListener(0, this));
        dialogUnfavoriteBinding.btnCancel.setOnClickListener(new IndexedClickListener(1, this));
        return Unit.INSTANCE;
    }
}
