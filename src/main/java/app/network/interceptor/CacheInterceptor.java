/*
 * Adjusts caching around each network call based on d0.c(). When it returns false, the request is
 * forced to the cache. After the response arrives, d0.c() is called again: if true, the request's
 * Cache-Control is copied onto the response; if false, the response is given max-stale =
 * 4*7*24*60*60 = 2,419,200 s, which is 28 days.
 */
package app.network.interceptor;

import android.util.Log;

import d.z.d0;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Request request;
        boolean networkConnected = d0.c();
        // FORCE_CACHE means only-if-cached with an unlimited max-stale.
        if (!networkConnected) {
            request = originalRequest.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Log.d("Okhttp", "no network");
        } else {
            request = originalRequest;
        }

        //获取  originalResponse
        Response originalResponse = chain.proceed(request);

        // Connectivity is checked again once the response has arrived
        if (d0.c()) {
            // Online cache handling
            String cacheControl = request.cacheControl().toString();
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();

        } else {
            // Offline cache handling
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 4 * 7 * 24 * 60 * 60)
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
