/*
 * Dismisses the holder's dialog on click; holder.dialog is read at click time, so a dialog set
 * after construction is still found, and null is skipped.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final DialogViewHolder holder;

    public DialogDismissClickListener(DialogViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.holder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
