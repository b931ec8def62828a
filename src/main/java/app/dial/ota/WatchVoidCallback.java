/*
 * Success handler for void results; it keeps nothing from the activity and ignores the result.
 */
package app.dial.ota;

import com.health.yanhe.mine.ota.MineWatchActivity;

import app.future.SuccessHandler;

public class WatchVoidCallback implements SuccessHandler<Void> {

    public WatchVoidCallback(MineWatchActivity activity){
    }

    @Override
    public void onSuccess(Void result) {
    }
}
