/*
 * Sends each line from OkHttp's logging interceptor to Logcat at error level.
 */
package app.network.api;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.e("OKHttp-----", message);
    }

}
