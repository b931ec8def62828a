package app.util;

import com.health.yanhe.module.bean.UserBean;
import com.tencent.mmkv.MMKV;

import app.bus.DbHelper;
import app.formmap.FormNameMap;

import java.util.Locale;

public class KvStore {

    public static MMKV mmkv = MMKV.a();

    public static void put(String key, Object object) {
        // Null values are dropped, so put never clears an existing key.
        if (object == null) {
            return;
        }

        if (object instanceof String) {
            mmkv.b(key, (String) object);
        } else if (object instanceof Integer) {
            mmkv.b(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mmkv.b(key, (Boolean) object);
        } else if (object instanceof Float) {
            mmkv.a(key, (Float) object);
        } else if (object instanceof Long) {
            mmkv.a(key, (Long) object);
        } else if (object instanceof Double) {
            mmkv.a(key, (Double) object);
        } else if (object instanceof byte[]) {
            mmkv.a(key, (byte[]) object);
        } else {
            // Any other type is stored as its toString() text and reads back only as a String.
            mmkv.b(key, object.toString());
        }
    }

    /**
     * With no stored unit, a locale default is used: 0 for Chinese and 1 otherwise. A stored -1
     * counts as absent.
     */
    public static Integer getUnit(String key) {
        int unit = mmkv.a(key, -1);
        if(unit == -1) {
            if(Locale.getDefault().getLanguage().equals(new Locale("zh").getLanguage())) {
                unit = 0;
            }else {
                unit = 1;
            }
        }
        return unit;
    }

    public static Integer getInt(String key) {
        // A result of -1 means absent and cannot be told apart from a stored -1.
        return mmkv.a(key, -1);
    }

    public static String getString(String key) {
        return mmkv.a(key, "");
    }

    public static Boolean getBoolean(String key) {
        return mmkv.a(key, false);
    }


    public static void clearAll() {
        String[] keys = FormNameMap.forms;
        mmkv.removeValuesForKeys(keys);
        mmkv.b("" + DbHelper.filterValue);
    }
    public static Boolean getBooleanValue(String key) {
        return mmkv.a(key, false);
    }

    public static UserBean.User getUser(){
        return mmkv.a("user_info", UserBean.User.class, null);
    }

}
