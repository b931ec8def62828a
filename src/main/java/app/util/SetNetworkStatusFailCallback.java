/*
 * Error handler for setting the network status. It logs which connected value failed under
 * WriteDataManager.TAG and then rejects its Promise.
 */
package app.util;

import android.util.Log;

import com.pacewear.future.Promise;

import app.future.ErrorHandler;

public class SetNetworkStatusFailCallback implements ErrorHandler {
    public final boolean connected;
    public final Promise<Void> promise;

    public SetNetworkStatusFailCallback(WriteDataManager manager, boolean connected, Promise<Void> promise) {
        this.connected = connected;
        this.promise = promise;
    }

    @Override
    public void onError(Throwable t) {
        // connected is used only to make the log line readable.
        Log.d(WriteDataManager.TAG, new StringBuilder(" 设置网络状态 ").append(connected).append(" 失败").toString());
        promise.reject(t);
    }
}
