/*
 * Error handler for writing the user account. It logs the failure and rejects its Promise with the
 * same Throwable.
 */
package app.util;

import android.util.Log;

import com.pacewear.future.Promise;

import app.future.ErrorHandler;

public class WriteAccountFailCallback implements ErrorHandler {
    public final Promise<Void> promise;

    public WriteAccountFailCallback(WriteDataManager manager, Promise<Void> promise) {
        this.promise = promise;
    }

    @Override
    public void onError(Throwable t) {
        Log.d("WriteDataUtils", "writeUserAccount onFail");
        // The original error is passed on unchanged.
        promise.reject(t);
    }
}
