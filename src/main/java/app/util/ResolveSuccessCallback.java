/*
 * Success handler that resolves its Promise with the received value and does nothing else.
 */
package app.util;

import com.pacewear.future.Promise;

import app.future.SuccessHandler;

public class ResolveSuccessCallback implements SuccessHandler<Void> {

    public final Promise<Void> promise;

    public ResolveSuccessCallback(WriteDataManager manager, Promise<Void> promise) {
        this.promise = promise;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // Waiters on the promise's future continue once it resolves.
        promise.resolve(aVoid);
    }
}
