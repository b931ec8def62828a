/*
 * Adapts a ResultCallback to a Promise: an error rejects the promise with the same throwable, and
 * success resolves it with the result cast to Void; the DeviceWriter argument is not stored.
 */
package device.writer;

import app.scan.parse.ResultCallback;

import com.pacewear.future.Promise;

public class PromiseWriteCallback implements ResultCallback {
    public final Promise promise;

    public PromiseWriteCallback(DeviceWriter deviceWriter, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onError(Throwable error) {
        this.promise.reject(error);
    }

    @Override
    public void onSuccess(Object o) {
        Void result = (Void) o;
        this.promise.resolve(result);
    }
}
