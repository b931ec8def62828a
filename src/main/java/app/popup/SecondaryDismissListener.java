package app.popup;

import android.content.DialogInterface;

/**
 * A shared stateless instance that clears PopupHelper.currentBehavior whenever its dialog is
 * dismissed.
 */
public final class SecondaryDismissListener implements DialogInterface.OnDismissListener {

    public static final SecondaryDismissListener INSTANCE = new SecondaryDismissListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        PopupHelper.currentBehavior = null;
    }

    private SecondaryDismissListener() {}
}
