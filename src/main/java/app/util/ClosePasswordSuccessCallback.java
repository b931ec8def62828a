/*
 * Success handler that logs a close-password success and resolves its Promise, so waiters on its
 * future continue.
 */
package app.util;

import android.util.Log;

import com.pacewear.future.Promise;

import app.future.SuccessHandler;

public class ClosePasswordSuccessCallback implements SuccessHandler<Void> {

    public final Promise<Void> promise;

    public ClosePasswordSuccessCallback(WriteDataManager manager, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.d("WriteDataUtils", " closePassword  onSuccess ");
        // aVoid is passed on as received; for a Void result it carries no data.
        promise.resolve(aVoid);
    }

}
