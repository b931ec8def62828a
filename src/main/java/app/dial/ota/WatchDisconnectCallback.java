/*
 * Error handler that, on any failure, clears the device state through MineWatchActivity, dismisses
 * its dialog and finishes the activity, in that order.
 */
package app.dial.ota;

import com.health.yanhe.mine.ota.MineWatchActivity;

import app.future.ErrorHandler;

public class WatchDisconnectCallback implements ErrorHandler {

    public final MineWatchActivity activity;
    public WatchDisconnectCallback(MineWatchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        MineWatchActivity.clearDeviceState(activity);
        activity.dismissDialog();
        activity.finish();
    }
}
