/*
 * Click listener that dismisses its AlertDialogBuilder on any click and ignores which view was
 * clicked.
 */
package app.watch.sync;

import android.view.View;

import app.ui.AlertDialogBuilder;

public final class CancelClickListener implements View.OnClickListener {

    private final AlertDialogBuilder it;

    public CancelClickListener(AlertDialogBuilder it) {
        this.it = it;
    }

    @Override
    public final void onClick(View v) {
        it.dismiss();
    }
}
