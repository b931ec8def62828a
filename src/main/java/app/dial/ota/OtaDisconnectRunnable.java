/*
 * Runnable that logs the presenter's btOpen flag and, while the presenter's view reference is
 * alive, asks it to show the disconnect dialog.
 */
package app.dial.ota;

import android.util.Log;

public class OtaDisconnectRunnable implements Runnable {

    public final DialOtaPresenter presenter;
    public OtaDisconnectRunnable(DialOtaPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Log.d("DialOTAPresenter", "action =BroadcastDef.DEVICE_ACTIVE_DISCONNECTED run:" + presenter.btOpen);
        if (presenter.isReferenceAlive()){
            presenter.showDisconnectDialog();
        }
    }
}
