package app.popup;

import android.content.DialogInterface;

/**
 * A shared stateless instance that clears PopupHelper.currentBehavior whenever its dialog is
 * dismissed.
 */
public final class PrimaryDismissListener implements DialogInterface.OnDismissListener {

    public static final PrimaryDismissListener INSTANCE = new PrimaryDismissListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        PopupHelper.currentBehavior = null;
    }

    private PrimaryDismissListener() {}
}
