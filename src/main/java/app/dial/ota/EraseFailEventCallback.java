/*
 * Error handler that creates an ERASE_DIS_FAIL event on any failure; the stored activity and the
 * throwable go unused.
 */
package app.dial.ota;

import com.health.yanhe.mine.ota.MineWatchActivity;
import com.health.yanhe.module.request.Event;

import app.future.ErrorHandler;

public class EraseFailEventCallback implements ErrorHandler {

    public final MineWatchActivity activity;
    public EraseFailEventCallback(MineWatchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        new Event("ERASE_DIS_FAIL");
    }
}
