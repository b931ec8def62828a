/*
 * Adds identification, locale, time and signature headers to every request before it is sent. The
 * sign header is an MD5 hex digest over the fixed checkCode followed by the platform, timestamp,
 * encoded path, app id and app version. This lets the signature be recomputed from values that
 * also travel as headers. Other values come from stored preferences, the package manager and the
 * current configuration.
 */
package app.network.interceptor;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.core.ContextProvider;
import app.core.PrefsUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request body = chain.request();
        // One timestamp string feeds both sign and the timestamp header, so the two always match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // encodedPath excludes the host and the query, so query parameters do not change the
        // signature.
        String url = body.url().encodedPath();
        // "" is the default passed to PrefsUtils.get; the same value fills both the auth-token and
        // token headers.
        String auth_token = (String) PrefsUtils.get(ContextProvider.getContext(), "auth_token", "");
        String appTag = ContextProvider.appTag;
        String sign = getSignature("Android", timestamp, url, "YOUR_APP_ID", getAppVersion());
        String sn = (String) PrefsUtils.get(ContextProvider.getContext(), "deviceName", "");
        Log.i("header---------", appTag);
        Log.i("getSN", "");
        Log.i("signature", sign);

        //1、语言，本地
        //2、 时间时区 EX
        //3 . 软件版本
        //4. 手机型号
        //5. 手表型号
        Request.Builder builder = body.newBuilder()
                .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                .header("x-request-yanhe-api", "Android")
                .header("agent", "Android")
                .header("Accept-Language", getLanguage())
                .header("timezone", (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000) + "")
                .header("timezoneId", TimeZone.getDefault().getID())
                .header("timestamp", timestamp)
                .header("auth-token", auth_token)
                .header("token", auth_token)
                .header("app-id", "YOUR_APP_ID")
                .header("app-version", getAppVersion())
                .header("app-device-id", appTag)

                //验证
                .header("sign", sign)
                .header("watch-id", sn)
                //other param
                .header("app-os-version", Build.VERSION.RELEASE + "")
                .header("app-device-model", Build.MODEL);
        // header() replaces any earlier value with the same name. The timezone header is the UTC
        // offset in seconds: for example, UTC+8 gives 28,800,000 ms / 1000 = 28800.
        return chain.proceed(builder.build());
    }


    /**
     * 生成签名key
     * MD5
     */
    public static String getSignature(final String first,
                                      final String second, final String third, final String fourth, final String fifth) {
        try {
            char hexDigits[] = new char[]{
                    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            // The five parts are joined with no separator and encoded in the platform default
            // charset; checkCode is fed to the digest before them.
            byte[] strTemp = (first + second + third + fourth + fifth).getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            String checkCode = "YOUR_SIGN_SECRET";
            mdTemp.update(checkCode.getBytes());
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            // An MD5 digest is 16 bytes, which gives 32 lowercase hex characters.
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // >>> binds tighter than &, and the byte is sign-extended to int first, so the
                // mask is needed. Byte 0xA3 (-93) becomes 0xFFFFFFA3, shifts to 0x0FFFFFFA and
                // masks to 0xA, giving 'a' and then '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the installed versionName, or "" if the package lookup throws.
     */
    public String getAppVersion() {
        String appVersion = "";
        try {
            PackageInfo pi = ContextProvider.getContext().getPackageManager().getPackageInfo(ContextProvider.getContext().getPackageName(), 0);
            appVersion = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * Maps the first configured locale to the Accept-Language value. Tags starting with zh-Hans
     * give zh, and tags starting with zh-Hant, or exactly zh-TW in any case, give zh-tw. Other
     * Chinese tags such as zh-HK give zh. Other or empty tags use the JVM default Locale's
     * language, e.g. en for en-US.
     */
    private String getLanguage() {
        String language;
        String toLanguage;
        // Configuration.getLocales exists from API 24 (N); older versions expose only the single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            toLanguage = ContextProvider.getContext().getResources().getConfiguration().getLocales().get(0).toLanguageTag();
        } else {
            toLanguage = ContextProvider.getContext().getResources().getConfiguration().locale.toLanguageTag();
        }
        Log.d("getLanguage", "toLanguageTag =" + toLanguage);
        if (!TextUtils.isEmpty(toLanguage)) {
            if (toLanguage.startsWith("zh")) {
                if (toLanguage.startsWith("zh-Hans")) {
                    language = "zh";
                } else if (toLanguage.startsWith("zh-Hant") || toLanguage.equalsIgnoreCase("zh-tw")) {
                    language = "zh-tw";
                } else {
                    language = "zh";
                }
            } else {
                language = Locale.getDefault().getLanguage();
            }
        } else {
            language = Locale.getDefault().getLanguage();
        }
        return language;
    }
}
