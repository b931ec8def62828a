package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d.z.d0;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SharedPreferences 工具类
 */
public class PrefsUtils {

    /**
     * This is evaluated when the class loads, so ContextProvider.context must be set before
     * PrefsUtils is first used. Every method uses the store selected by this name.
     */
    public static final String appPackageName = ContextProvider.getContext().getPackageName();

    /**
     * 获取保存的值
     *
     * @param context    上下文
     * @param key        key
     * @param defaultObj 默认值
     * @return result
     */
    public static Object get(Context context, String key, Object defaultObj) {

        // The runtime type of defaultObj picks the getter, and a null or unsupported default
        // returns null. The default must match the stored type, or SharedPreferences throws
        // ClassCastException.
        SharedPreferences sp = d0.a(context, appPackageName);

        if (defaultObj instanceof String) {
            return sp.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long) defaultObj);
        }

        return null;
    }


    /**
     * The signed-in user's id, stored as a decimal string under "userId"; the "" default (no user
     * stored) gives 0.
     */
    public static long getUserId(Context context) {
        String userId = (String) get(context, "userId", "");
        return userId.isEmpty() ? 0L : Long.parseLong(userId);
    }

    /**
     * 保存一个值到本地，如果原来存在则替换
     *
     * @param context 上下文
     * @param key     key
     * @param obj     存储对象
     */
    public static void put(Context context, String key, Object obj) {

        SharedPreferences.Editor sp = d0.a(context, appPackageName).edit();

        // Other types are stored as toString() text, which can be read back only with a String
        // default. A null obj throws NullPointerException.
        if (obj instanceof String) {
            sp.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            sp.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            sp.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            sp.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            sp.putLong(key, (Long) obj);
        } else {
            sp.putString(key, obj.toString());
        }
        EditorApplyCompat.applyOrCommit(sp);
    }


    /**
     * Persist the {@code object} as JSON to SharedPreferences, keyed by its class's simple name.
     *
     * @param context Context to be used to edit and save SharedPreferences.
     * @param object  is complex Object.
     */
    public static <T> void saveObject(Context context, T object) {
        // A null context or object saves nothing.
        if (context != null && object != null) {
            SharedPreferences prefs = d0.a(context, appPackageName);
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(object);
            // The key is only the simple class name, so classes with the same simple name in
            // different packages overwrite each other.
            String name = object.getClass().getSimpleName();

            // Save.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(name, json);
            editor.apply();
        }
    }

    /**
     * Clear the saved watch device address and name.
     */
    public static void clearDeviceCache(Context context) {
        SharedPreferences prefs = d0.a(context, appPackageName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("watchDevice_address");
        editor.remove("deviceName");
        EditorApplyCompat.applyOrCommit(editor);
    }

    /**
     * Read an object saved by {@link #saveObject(Context, Object)}.
     *
     * @param classType class whose simple name is the key.
     * @return the object, or null if absent or unparsable.
     */
    public static <T> T getObject(Context context, Class<T> classType) {

        if (context != null && classType != null) {
            SharedPreferences prefs = d0.a(context, appPackageName);
            String classSimpleName = classType.getSimpleName();
            String json = prefs.getString(classSimpleName, "");
            // A missing key and a stored empty string are both treated as absent. JSON that fails
            // to parse also gives null.
            if (!"".equals(json)) {
                Gson gson = new GsonBuilder().create();
                try {
                    return gson.fromJson(json, classType);
                } catch (Exception e) {
                }
            }
        }
        return null;
    }


    /**
     * Clear preference.
     *
     * @param context    Context to be used to edit SharedPreference.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = d0.a(context, appPackageName).edit();
        editor.clear().apply();
        EditorApplyCompat.applyOrCommit(editor);
    }

    public static boolean hasDeviceName() {
        // True only when a non-empty deviceName is stored.
        return !TextUtils.isEmpty((String) get(ContextProvider.getContext(), "deviceName", ""));
    }

    /**
     * Hides away the details about whether {@link SharedPreferences.Editor#apply()} is available or we should
     * use {@link SharedPreferences.Editor#commit()}.
     */
    public static class EditorApplyCompat {

        /**
         * Looked up once at class load; when it is null, commit is always used.
         */
        public static final Method applyMethod = findApplyMethod();

        /**
         * apply writes asynchronously. If the reflective call fails, commit writes synchronously
         * instead.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // fallthrough to commit.
            } catch (IllegalAccessException e) {
                // fallthrough to commit.
            } catch (InvocationTargetException e) {
                // fallthrough to commit.
            }
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fallthrough
            }
            return null;
        }
    }
}
