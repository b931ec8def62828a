package app.util;

import g.t.a.l.d.h_2;

public final class DismissRunnable implements Runnable {

    public final h_2 dialog;

    public DismissRunnable(h_2 loadingView) {
        this.dialog = loadingView;
    }

    @Override
    public void run() {
        // Dismisses the dialog passed at construction, which must be non-null.
        dialog.dismiss();
    }

}
