/*
 * Success side of the post-reconnect version read in readDeviceVersion: it logs and calls
 * AppDirs.init, discarding the version number.
 */
package app.dial.ota;

import android.util.Log;

import app.util.AppDirs;
import app.future.SuccessHandler;

public class OtaReconnectVersionCallback implements SuccessHandler<Integer> {
    public OtaReconnectVersionCallback(DialOtaPresenter dialOtaPresenter) {
    }

    public void onSuccess(Integer num) {
        Log.d("DialOTAPresenter", "ota reconnect readDeviceVersion onSuccess");
        AppDirs.init();
    }
}
