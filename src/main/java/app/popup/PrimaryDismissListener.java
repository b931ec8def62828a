package app.popup;

import android.content.DialogInterface;

/**
 * A shared stateless instance that clears currentBehavior of SheetDialogs.kt whenever its dialog is
 * dismissed.
 */
public final class PrimaryDismissListener implements DialogInterface.OnDismissListener {

    public static final PrimaryDismissListener INSTANCE = new PrimaryDismissListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        SheetDialogs.setCurrentBehavior(null);
    }

    private PrimaryDismissListener() {}
}
