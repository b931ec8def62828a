/*
 * Success callback for readDeviceVersion that logs and writes the file log, using neither the
 * returned version nor the presenter.
 */
package app.dial.ota;

import android.util.Log;

import app.util.FileLogger;
import app.future.SuccessHandler;

public class ReadVersionSuccessCallback implements SuccessHandler<Integer> {
    public ReadVersionSuccessCallback(BohaiOtaPresenter presenter) {
    }

    @Override
    public void onSuccess(Integer version) {
        Log.d("BohaiTestOTAPresenter", "ota reconnect readDeviceVersion onSuccess");
        FileLogger.write();
    }
}
