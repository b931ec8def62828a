/*
 * Shared Runnable that shows the short R.string.fail toast through SheetDialogs; the private
 * constructor leaves instance as its only object.
 */
package app.callback;

import com.health.yanhe.doctor.R;

import app.popup.SheetDialogs;

/**
 * @ClassName FailToastTask
 */

public final class FailToastTask implements Runnable {

    public static final FailToastTask instance = new FailToastTask();

    private FailToastTask() {
    }

    @Override
    public final void run() {
        SheetDialogs.showShortToast(R.string.fail);
    }
}
