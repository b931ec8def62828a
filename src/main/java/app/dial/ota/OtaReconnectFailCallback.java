/*
 * Error side of the post-reconnect version read in readDeviceVersion: it logs the failure and
 * calls AppDirs.init, nothing else.
 */
package app.dial.ota;

import android.util.Log;

import app.util.AppDirs;
import app.future.ErrorHandler;

public class OtaReconnectFailCallback implements ErrorHandler {
    public OtaReconnectFailCallback(DialOtaPresenter dialOtaPresenter) {
    }

    public void onError(Throwable th) {
        Log.d("DialOTAPresenter", "ota reconnect readDeviceVersion onFail");
        AppDirs.init();
    }
}
