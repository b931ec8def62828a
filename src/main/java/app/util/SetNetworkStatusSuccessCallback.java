/*
 * Success handler for setting the network status. It logs which connected value succeeded under
 * WriteDataManager.TAG and then resolves its Promise.
 */
package app.util;

import android.util.Log;

import com.pacewear.future.Promise;

import app.future.SuccessHandler;

public class SetNetworkStatusSuccessCallback implements SuccessHandler<Void> {
    public final boolean connected;
    public final Promise<Void> promise;

    public SetNetworkStatusSuccessCallback(WriteDataManager manager, boolean connected, Promise<Void> promise) {
        this.connected = connected;
        this.promise = promise;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.d(WriteDataManager.TAG, new StringBuilder(" 设置网络状态 ").append(connected).append(" 成功").toString());
        // Resolves with the received value, so waiters on the promise's future continue.
        promise.resolve(aVoid);
    }
}
