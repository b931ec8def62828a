/*
 * Shared runnable showing the same unconnected toast, posted to the main thread by RomCheckStep
 * when the version read fails.
 */
package app.device.sync.task;

import com.health.yanhe.doctor.R;

import app.popup.SheetDialogs;

public final class UnconnectedToastTask implements Runnable {
    public static final UnconnectedToastTask INSTANCE = new UnconnectedToastTask();

    private UnconnectedToastTask() {

    }

    @Override
    public final void run() {
        SheetDialogs.showShortToast(R.string.home_ref_unconnent);
    }
}
