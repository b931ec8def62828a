package core.util;

import com.pacewear.future.Promise;

import app.device.future.BleFuture;

public class Utils {

    /** A future that has already failed with the given error. */
    public static <T> BleFuture<T> failedFuture(Throwable error) {
        Promise<T> promise = new Promise<>();
        promise.reject(error);
        return promise.future;
    }
}
