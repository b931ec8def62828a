package app.mine.dialstore;

import com.health.yanhe.mine.store.WatchStoreActivity;

import app.future.SuccessHandler;

public class EraseSuccessCallback implements SuccessHandler<Void> {

    public EraseSuccessCallback(WatchStoreActivity activity) {
    }

    /**
     * A successful erase needs no action here.
     */
    @Override
    public void onSuccess(Void result) {
    }
}
