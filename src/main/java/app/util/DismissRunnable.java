/*
 * Runnable that dismisses the tip dialog passed to its constructor each time it runs.
 */
package app.util;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public final class DismissRunnable implements Runnable {

    public final QMUITipDialog dialog;

    public DismissRunnable(QMUITipDialog loadingView) {
        this.dialog = loadingView;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }

}
