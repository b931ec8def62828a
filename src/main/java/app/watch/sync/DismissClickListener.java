/*
 * Click listener that dismisses the AlertDialogBuilder it was built with, whatever view was
 * clicked.
 */
package app.watch.sync;

import android.view.View;

import app.ui.AlertDialogBuilder;

public final class DismissClickListener implements View.OnClickListener {

    private final AlertDialogBuilder builder;

    public DismissClickListener(AlertDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View it) {
        builder.dismiss();
    }
}
