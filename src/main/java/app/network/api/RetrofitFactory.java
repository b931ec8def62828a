/*
 * Builds a Retrofit.Builder around one OkHttp client that adds headers, logs bodies in debuggable
 * builds, caches responses on disk, resolves hosts through the shared DnsResolver and checks
 * certificates against the system trust store. Callers supply only the base URL and then call
 * build(). Each call creates a new client, Cache object and Gson.
 */
package app.network.api;

import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.protobuf.ExtensionRegistry;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.core.ContextProvider;
import app.network.DnsResolver;
import app.network.interceptor.CacheInterceptor;
import app.network.interceptor.HeaderInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {

    public static Retrofit.Builder newRetrofitBuilder(String baseUrl) {

        ExtensionRegistry registry = ExtensionRegistry.newInstance();

        // Dates are written and parsed as yyyy-MM-dd HH:mm:ss, and null fields are written out
        // rather than dropped.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();

        File httpCacheDirectory = new File(ContextProvider.getContext().getCacheDir(), "cache");

        // 100L keeps the arithmetic in long: 100 * 1024 * 1024 = 104,857,600 bytes caps the disk
        // cache.
        Cache cache = new Cache(httpCacheDirectory, 100L * 1024 * 1024);


        // Bodies are logged only when the installed app carries FLAG_DEBUGGABLE; otherwise
        // Level.NONE logs nothing.
        boolean debuggable = (ContextProvider.getContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLogger())
                        .setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Timeouts are 20 * 1000 ms = 20 s, and the pool keeps up to 30 idle connections for 5
        // minutes. Application interceptors run in the order added, so the logger sees each
        // request before HeaderInterceptor adds its headers. CacheInterceptor is a network
        // interceptor, so it rewrites network responses before the cache stores them.
        OkHttpClient longgerClient = new OkHttpClient.Builder()
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(30, 5, TimeUnit.MINUTES))
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(new CacheInterceptor())
                .sslSocketFactory(getSSLSocketFactory(), getTrustManager())
                .cache(cache)
                .dns(DnsResolver.getInstance(ContextProvider.getContext()))
                .build();


        // Retrofit tries converter factories in the order added: protobuf messages first, then
        // Strings and primitives through scalars, and Gson for every other type.
        return new Retrofit.Builder()
                .client(longgerClient)
                .addConverterFactory(ProtoConverterFactory.createWithRegistry(registry))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl);
    }


    /**
     * 获取使用系统默认证书校验的SSLSocketFactory
     *
     * @return SSLSocketFactory
     */

    private static SSLSocketFactory getSSLSocketFactory() {

        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL"); // SSL证书
            // The same trust manager is also passed to sslSocketFactory, so the socket factory and
            // OkHttp's certificate checks agree.
            sc.init(null, new TrustManager[]{getTrustManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return ssfFactory;
    }

    private static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates;
            // the first X509TrustManager found is returned.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
