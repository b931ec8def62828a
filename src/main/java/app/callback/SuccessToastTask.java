/*
 * Shared Runnable that shows the short R.string.success toast through SheetDialogs each time it
 * runs; the private constructor keeps instance as its only object.
 */
package app.callback;

import com.health.yanhe.doctor.R;

import app.popup.SheetDialogs;

/**
 * @ClassName SuccessToastTask
 */

public final class SuccessToastTask implements Runnable {

    public static final SuccessToastTask instance = new SuccessToastTask();

    private SuccessToastTask() {
    }

    @Override
    public final void run() {
        SheetDialogs.showShortToast(R.string.success);
    }
}
