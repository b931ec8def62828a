/*
 * Error callback for readDeviceVersion that only logs the failure and writes the file log; the
 * presenter argument is not stored.
 */
package app.dial.ota;

import android.util.Log;

import app.util.FileLogger;
import app.future.ErrorHandler;

public class ReadVersionFailCallback implements ErrorHandler {
    public ReadVersionFailCallback(BohaiOtaPresenter presenter) {
    }

    @Override
    public void onError(Throwable error) {
        Log.d("BohaiTestOTAPresenter", "ota reconnect readDeviceVersion onFail");
        FileLogger.write();
    }
}
