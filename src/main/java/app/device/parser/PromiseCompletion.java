/*
 * Adapts a result callback to a Promise: a result resolves it, an error rejects it, and onResult
 * returns false every time. The owner argument is not stored.
 */
package app.device.parser;

import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;

public class PromiseCompletion implements IPaceProtocal.ResultCallback<Void> {
    public final Promise promise;

    public PromiseCompletion(PaceDeviceProtocol owner, Promise promise) {
        this.promise = promise;
    }

    @Override
    public boolean onResult(Void aVoid) {
        promise.resolve(aVoid);
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
        promise.reject(throwable);
    }
}
