/*
 * Dismisses the given dialog when run. FollowMeApplyObserver posts it with a delay so its tip
 * closes on its own.
 */
package app.family.bp;

import android.app.AlertDialog;

import com.health.yanhe.family.ui.FollowMeFragment;

public class DismissDialogRunnable implements Runnable {

    public final AlertDialog dialog;

    public DismissDialogRunnable(FollowMeFragment fragment, AlertDialog mDialog) {
        this.dialog = mDialog;
    }

    @Override
    public void run() {

        if (dialog != null) {

            dialog.dismiss();
        }
    }
}
