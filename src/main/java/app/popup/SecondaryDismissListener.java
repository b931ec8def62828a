package app.popup;

import android.content.DialogInterface;

/**
 * A shared stateless instance that clears currentBehavior of SheetDialogs.kt whenever its dialog is
 * dismissed.
 */
public final class SecondaryDismissListener implements DialogInterface.OnDismissListener {

    public static final SecondaryDismissListener INSTANCE = new SecondaryDismissListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        SheetDialogs.setCurrentBehavior(null);
    }

    private SecondaryDismissListener() {}
}
