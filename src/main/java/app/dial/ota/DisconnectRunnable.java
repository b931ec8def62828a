/*
 * Runs one second after a disconnect and shows the presenter's disconnect dialog only if
 * isUpgrading is still true at that moment.
 */
package app.dial.ota;

import android.util.Log;

public class DisconnectRunnable implements Runnable{

    public final BohaiOtaPresenter presenter;

    public DisconnectRunnable(BohaiOtaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Log.d("BohaiTestOTAPresenter", "action =BroadcastDef.DEVICE_ACTIVE_DISCONNECTED run:" + presenter.btOpen);
        boolean hasConnect = presenter.isUpgrading();
        if (hasConnect) {
            presenter.showDisconnectDialog();
        }
    }
}
