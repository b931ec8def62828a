/*
 * Static wrapper over the default MMKV store. It picks the MMKV encode overload by value type and
 * gives default values when reading. clearAll removes the keys listed in FormNameMap.forms plus
 * one key derived from DbHelper.filterValue.
 */
package app.util;

import com.health.yanhe.module.bean.UserBean;
import com.tencent.mmkv.MMKV;

import app.bus.DbHelper;
import app.formmap.FormNameMap;

import java.util.Locale;

public class KvStore {

    public static MMKV mmkv = MMKV.defaultMMKV();

    public static void put(String key, Object object) {
        // A null value is ignored, so any value already stored under the key is kept.
        if (object == null) {
            return;
        }

        if (object instanceof String) {
            mmkv.encode(key, (String) object);
        } else if (object instanceof Integer) {
            mmkv.encode(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mmkv.encode(key, (Boolean) object);
        } else if (object instanceof Float) {
            mmkv.encode(key, (Float) object);
        } else if (object instanceof Long) {
            mmkv.encode(key, (Long) object);
        } else if (object instanceof Double) {
            mmkv.encode(key, (Double) object);
        } else if (object instanceof byte[]) {
            mmkv.encode(key, (byte[]) object);
        } else if (object instanceof android.os.Parcelable) {
            mmkv.encode(key, (android.os.Parcelable) object);
        } else {
            mmkv.encode(key, object.toString());
        }
    }

    public static Integer getUnit(String key) {
        // -1 marks an unset unit, so a stored -1 is treated the same as no value.
        int unit = mmkv.decodeInt(key, -1);
        if(unit == -1) {
            // Unset falls back by locale: a "zh" language gives 0, any other gives 1.
            if(Locale.getDefault().getLanguage().equals(new Locale("zh").getLanguage())) {
                unit = 0;
            }else {
                unit = 1;
            }
        }
        return unit;
    }

    public static Integer getInt(String key) {
        // -1 when the key is absent.
        return mmkv.decodeInt(key, -1);
    }

    public static String getString(String key) {
        return mmkv.decodeString(key, "");
    }

    public static Boolean getBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }


    public static void clearAll() {
        String[] keys = FormNameMap.forms;
        mmkv.removeValuesForKeys(keys);
        // The key is the text form of DbHelper.filterValue.
        mmkv.removeValueForKey("" + DbHelper.filterValue);
    }
    public static Boolean getBooleanValue(String key) {
        return mmkv.decodeBool(key, false);
    }

    public static UserBean.User getUser(){
        // Reads the user that syncUserInfo stores under "user_info"; null if none is stored.
        return mmkv.decodeParcelable("user_info", UserBean.User.class, null);
    }

}
