/*
 * Error handler that rejects the held Promise with whatever failure it receives; the owner
 * argument is not stored.
 */
package app.device.parser;

import app.future.ErrorHandler;

import com.pacewear.future.Promise;

public class LoadFailureForwarder implements ErrorHandler {
    public final Promise promise;

    public LoadFailureForwarder(PaceDeviceProtocol owner, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onError(Throwable exception) {
        promise.reject(exception);
    }
}
