// Stand-in for MMKV (com.tencent:mmkv), whose native library loads only on Android devices:
// the key-value store the app calls, kept in a SharedPreferences file, so stored values outlive
// a restart of the app as MMKV's own file does. Doubles are kept as their long bits, byte[] and
// Parcelable values as Base64 text.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    // Looked up on each call, so an instance kept in a static field follows a re-initialised app.
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV("default");
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, byte[] value) {
        return prefs().edit().putString(key, "b:" + Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return encode(key, bytes);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = prefs().getAll().get(key);
        // Here and in the other decode methods, a value stored under another type gives the
        // default; MMKV keeps no type with a value and reads the stored bytes as the type asked
        // for.
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = prefs().getAll().get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = prefs().getAll().get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = prefs().getAll().get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = prefs().getAll().get(key);
        return v instanceof Long ? Double.longBitsToDouble((Long) v) : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = prefs().getAll().get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        String s = decodeString(key, null);
        return s != null && s.startsWith("b:") ? Base64.decode(s.substring(2), Base64.NO_WRAP) : null;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return defaultValue;
        }
        try {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            T value = tClass.cast(creator.createFromParcel(parcel));
            parcel.recycle();
            return value;
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        }
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public SharedPreferences.Editor remove(String key) {
        // MMKV returns itself here, so further calls on the result write at once; this editor is
        // already committed, and anything put on it later needs its own commit.
        SharedPreferences.Editor editor = prefs().edit().remove(key);
        editor.commit();
        return editor;
    }

    /** Values are written at once (commit), so there is nothing left to flush. */
    public void sync() {
    }
}
