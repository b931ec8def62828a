/*
 * A Runnable that dismisses the dialog it was given. When the dialog is null, running it does
 * nothing.
 */
package app.family.ui;

import android.app.AlertDialog;

import com.health.yanhe.family.FamilySearchActivity;

public class DialogDismisser implements Runnable {
    public final AlertDialog dialog;

    public DialogDismisser(FamilySearchActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
