/*
 * Click listener that dismisses the AlertDialogBuilder it was built with, whatever view was
 * clicked.
 */
package app.bus;

import android.view.View;

import app.ui.AlertDialogBuilder;

public final class ClearDialogClickListener implements View.OnClickListener {

    private final AlertDialogBuilder command;

    public ClearDialogClickListener(AlertDialogBuilder command) {
        this.command = command;
    }

    @Override
    public final void onClick(View it) {
        command.dismiss();
    }
}
