/*
 * ErrorHandler whose onError ignores the throwable and only constructs an ERASE_DIS_FAIL event.
 */
package app;

import com.health.yanhe.MainActivity;
import com.health.yanhe.module.request.Event;

import app.future.ErrorHandler;

public class ErrorCallback implements ErrorHandler {
    public final MainActivity activity;

    public ErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        Event event = new Event("ERASE_DIS_FAIL");
    }
}
