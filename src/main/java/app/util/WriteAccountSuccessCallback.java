/*
 * Success handler for writing the user account. It logs the success and resolves its Promise, so
 * waiters on its future continue.
 */
package app.util;

import android.util.Log;

import com.pacewear.future.Promise;

import app.future.SuccessHandler;

public class WriteAccountSuccessCallback implements SuccessHandler<Void> {
    public final Promise<Void> promise;

    public WriteAccountSuccessCallback(WriteDataManager manager, Promise<Void> promise) {
        this.promise = promise;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.d("WriteDataUtils", "writeUserAccount onSuccess");
        // aVoid is passed on as received.
        promise.resolve(aVoid);
    }
}
