/*
 * Error handler that logs a close-password failure and rejects its Promise with the same
 * Throwable.
 */
package app.util;

import android.util.Log;

import com.pacewear.future.Promise;

import app.future.ErrorHandler;

public class ClosePasswordFailCallback implements ErrorHandler {

    public final Promise<Void> promise;

    public ClosePasswordFailCallback(WriteDataManager manager, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onError(Throwable t) {
        Log.d("WriteDataUtils", " closePassword  fail ", t);
        // Rejecting passes the original error on to whoever waits on the promise's future.
        promise.reject(t);
    }

}
