/*
 * Error handler that only rejects its Promise with the received Throwable, with no logging.
 */
package app.util;

import com.pacewear.future.Promise;

import app.future.ErrorHandler;

public class ErrorForwardCallback implements ErrorHandler {
    public final Promise<Void> promise;

    public ErrorForwardCallback(WriteDataManager manager, Promise<Void> promise) {
        this.promise = promise;
    }

    @Override
    public void onError(Throwable t) {
        // The Throwable is passed through unchanged to the promise.
        promise.reject(t);
    }
}
