/*
 * Caches SharedPreferences objects by package, file name and mode in one shared instance, and
 * offers static read and write helpers that go through that cache. The put helpers return an
 * uncommitted Editor, so callers must call commit() or apply() for the value to be saved, as
 * OtaTestConfig does. Methods without a numeric suffix forward their arguments unchanged to the
 * suffixed ones.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import d.z.d0;

import java.util.HashMap;

public class PreferenceUtils {
    /**
     * Keyed by package_file_mode strings such as "a.b_ota_test_config_0".
     */
    public HashMap<String, SharedPreferences> sharedPreferencesCache;

    public PreferenceUtils() {
        sharedPreferencesCache = new HashMap<>();
    }

    public static class InstanceHolder {
        /**
         * Created once, on first access to this holder, under the class loader's initialization
         * guarantee.
         */
        public static final PreferenceUtils instance = new PreferenceUtils();
    }

    public static SharedPreferences.Editor putString2(final Context context , final String fileName , final String key , final String value) {
        return InstanceHolder.instance.getSharedPreferences(context, fileName).edit().putString(key, value);
    }

    public static SharedPreferences.Editor putInt2(final Context context , final String fileName , final String key , final int value) {
        return InstanceHolder.instance.getSharedPreferences(context, fileName).edit().putInt(key, value);
    }

    public static String getString3(final Context context , final String fileName , final String key) {
        // A missing key yields null.
        return getString2(context, fileName, key, null);
    }

    public static String getString2(final Context context , final String fileName , final String key , final String defValue){
        return InstanceHolder.instance.getSharedPreferences(context, fileName).getString(key, defValue);
    }

    public static boolean getBoolean2(final Context context , final String fileName , final String key , final boolean defValue){
        return InstanceHolder.instance.getSharedPreferences(context, fileName).getBoolean(key, defValue);
    }

    public static SharedPreferences.Editor putBoolean2(final Context context , final String fileName , final String key , final boolean value) {
        return InstanceHolder.instance.getSharedPreferences(context, fileName).edit().putBoolean(key, value);
    }

    public static SharedPreferences.Editor putString(Context context, String fileName, String key, String value) {
        return putString2(context, fileName, key, value);
    }

    public static String getString(Context context, String fileName, String key) {
        return getString3(context, fileName, key);
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return getString2(context, fileName, key, defValue);
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return getBoolean2(context, fileName, key, defValue);
    }

    public static SharedPreferences.Editor putBoolean(Context context, String fileName, String key, boolean value) {
        return putBoolean2(context, fileName, key, value);
    }

    public static SharedPreferences.Editor putInt(Context context, String fileName, String key, int value) {
        return putInt2(context, fileName, key, value);
    }

    public SharedPreferences getSharedPreferences(final Context context, final String fileName) {
        // A null context or an empty or null file name is rejected with IllegalAccessError before
        // any lookup.
        if(null == context || TextUtils.isEmpty(fileName)) {
            throw new IllegalAccessError("illegal parameter(context:" + context + ", name:" + fileName +")");
        }

        // Mode is fixed at 0 and still placed in the key, so every cached key ends in "_0".
        int mode = 0;
        final String packageName = context.getPackageName();
        final String hashKey = packageName + "_" + fileName +"_" + mode;
        // Logs the key on every call, whether the cache hits or not.
        Log.d("SharedPreferencesUtils", "cal getSharedPreferences:hashKey=" + hashKey);
        SharedPreferences result = sharedPreferencesCache.get(hashKey);
        // On a miss the value from d0.a is stored, so later calls for the same package and file
        // reuse that object.
        if(null == result) {
            result = d0.a(context, fileName);
            sharedPreferencesCache.put(hashKey, result);
        }
        return result;
    }
}
