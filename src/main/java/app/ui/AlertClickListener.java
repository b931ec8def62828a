/*
 * Click handler that first runs an optional caller listener and then calls dismiss() on the owning
 * AlertDialogBuilder, so every click also closes that dialog.
 */
package app.ui;

import android.view.View;

public class AlertClickListener implements View.OnClickListener {


    public final AlertDialogBuilder builder;
    public final View.OnClickListener listener;

    public AlertClickListener(AlertDialogBuilder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onClick(v);
        }
        this.builder.dismiss();
    }
}
