// Stand-in for the watch maker's SDK (com.pacewear, not served): the promise its protocol calls
// settle. Settling goes to the promise's future (the app's BleFuture), which runs the handlers on
// callbackLooper when one is set.
package com.pacewear.future;

import android.os.Looper;

import app.device.future.BleFuture;

public class Promise<T> {
    public static Looper callbackLooper;

    public final BleFuture<T> future = new BleFuture<>();

    public void resolve(T value) {
        future.settle(value, null);
    }

    public void reject(Throwable error) {
        future.settle(null, error);
    }
}
