/*
 * Action that resolves the held Promise with null when run, for steps whose success carries no
 * value.
 */
package app.device.parser;

import app.future.Action;

import com.pacewear.future.Promise;

public class VoidCompletion implements Action {
    public final Promise promise;

    public VoidCompletion(PaceDeviceProtocol owner, Promise promise) {
        this.promise = promise;
    }

    @Override
    public void run() {
        promise.resolve(null);
    }
}
