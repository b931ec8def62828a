package app.mine.dialstore;

import com.health.yanhe.mine.store.WatchStoreActivity;
import com.health.yanhe.module.request.Event;

import app.future.ErrorHandler;

public class EraseFailCallback implements ErrorHandler {

    public final WatchStoreActivity activity;

    public EraseFailCallback(WatchStoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Any erase error, whatever its type, is reported as an ERASE_DIS_FAIL event.
     */
    @Override
    public void onError(Throwable t) {
        new Event("ERASE_DIS_FAIL");
    }
}
