/*
 * Reads and writes OTA test settings in the preference file "ota_test_config" through
 * PreferenceUtils: a ROM path, per-event counters, several boolean switches and a 0/1 ROM type.
 * Every setter builds an editor and calls commit(), so the write finishes synchronously before
 * returning. Counters are addressed by an int type that getTimesKey maps to a key name. A nested
 * Gson adapter turns arbitrary JSON into lists, maps, strings, numbers, booleans and nulls.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.LongSparseArray;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.core.ContextProvider;

import d.z.d0;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtaTestConfig {

    public static void setRomPath(String path){
        PreferenceUtils.putString2(d0.b(), "ota_test_config", "rom_path_1", path).commit();
    }

    public static String getRomPath(){
        // When no path has been saved, the download-folder default otaTestPath is returned.
        return PreferenceUtils.getString2(d0.b(), "ota_test_config", "rom_path_1", otaTestPath);
    }

    /**
     * Built once at class initialization, before any static method here runs, so ContextProvider
     * must supply a context by the time this class is first used.
     */
    public static final String otaTestPath = ContextProvider.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+File.separator + "testOta" + File.separator + "ota_package.bin";
    public static final String otaTestPath2 = ContextProvider.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+File.separator + "testOta2" + File.separator + "ota_package.bin";

    public static int getTimes(int type){
        Context context = d0.b();
        String key = getTimesKey(type);
        // Counters never written read as 0.
        return PreferenceUtils.InstanceHolder.instance.getSharedPreferences(context, "ota_test_config").getInt(key, 0);
    }

    /**
     * Types 1 to 6 each map to their own key; any other value falls back to "start_ota_times", so
     * it shares the type 1 counter.
     */
    public static String getTimesKey(int type){
        switch (type){
            case 1:
                return "start_ota_times";
            case 2:
                return "push_success_times";
            case 3:
                return "upgrade_success_times";
            case 4:
                return "upgrade_fail_times";
            case 5:
                return "push_fail_times";
            case 6:
                return "notification_times";
        }
        return "start_ota_times";
    }

    public static void incrementTimes(int type){
        // Read then write through the same key, e.g. a stored 4 for type 3 becomes 5.
        setTimes(type, getTimes(type)+1);
    }

    public static void increaseOtaCount(int type) {
        incrementTimes(type);
    }

    public static void setTimes(int type, int count){
        PreferenceUtils.putInt2(d0.b(), "ota_test_config", getTimesKey(type), count).commit();
    }



    public static void setUseLocal(boolean b){
        PreferenceUtils.putBoolean2(d0.b(), "ota_test_config", "use_local", b).commit();
    }

    public static boolean isUseLocal(){
        return PreferenceUtils.getBoolean2(d0.b(), "ota_test_config", "use_local", false);
    }

    public static boolean isEnabled() {
        // Enabled state is the same stored "use_local" flag, defaulting to false.
        return isUseLocal();
    }


    public static void setReUpdate(boolean b){
        PreferenceUtils.putBoolean2(d0.b(), "ota_test_config", "reUpdate", b).commit();
    }

    public static boolean isReUpdate(){
        return PreferenceUtils.getBoolean2(d0.b(), "ota_test_config", "reUpdate", false);
    }

    public static void toggleRomType(){
        Context context = d0.b();
        // Any stored value other than 0 is turned into 0, so the type flips between 0 and 1; an
        // unset value counts as 0 and becomes 1.
        int i = PreferenceUtils.InstanceHolder.instance.getSharedPreferences(context, "ota_test_config").getInt("rom_type", 0);
        if(i == 0){
            PreferenceUtils.putInt2(d0.b(), "ota_test_config", "rom_type", 1).commit();
        }else{
            PreferenceUtils.putInt2(d0.b(), "ota_test_config", "rom_type", 0).commit();
        }

    }

    public static void setOtaCancelCmd(boolean b){
        PreferenceUtils.putBoolean2(d0.b(), "ota_test_config", "ota_cancel_cmd", b).commit();
    }

    public static boolean isOtaCancelCmd(){
        // Unlike the other flags here, this one reads as true when never set.
        return PreferenceUtils.getBoolean2(d0.b(), "ota_test_config", "ota_cancel_cmd", true);
    }

    public static void setAutoWifi(boolean b){
        PreferenceUtils.putBoolean2(d0.b(), "ota_test_config", "auto_wifi", b).commit();
    }

    public static void setUseCustomSedentaryTime(boolean useCustomSedentaryTime) {
        PreferenceUtils.putBoolean2(d0.b(), "ota_test_config", "use_custom_sedentary_time", useCustomSedentaryTime).commit();
    }

    // The created Gson instance is not kept.
    static {
        new GsonBuilder().registerTypeAdapter(new TypeToken<LongSparseArray<Integer>>() { }.getType(),
                new GsonObjectAdapter()).create();
    }

    public static class GsonObjectAdapter extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
        }
        @Override
        public Object read(JsonReader in) throws IOException {
            // Recursive descent: peek decides the value kind, and arrays and objects call read
            // again for each element.
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;

                case BEGIN_OBJECT:
                    Map<String, Object> map = new HashMap<>();
                    in.beginObject();
                    while (in.hasNext()) {
                        // Object members go into a HashMap, so their order is lost and a repeated
                        // name keeps its last value.
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;

                case STRING:
                    return in.nextString();

                // Every number is first read as a double: 3 returns Long 3, 3.5 returns Double
                // 3.5, and 1e19 exceeds Long.MAX_VALUE and stays a Double.
                case NUMBER:
                /*
                 * 改写数字的处理逻辑，将数字值分为整型与浮点型。
                 */
                    double dbNum = in.nextDouble();
                    // 数字超过long的最大值，返回浮点类型
                    if (dbNum > Long.MAX_VALUE) {
                        return dbNum;
                    }
                    // 判断数字是否为整数值
                    long lngNum = (long) dbNum;
                    // A value below the long range, such as -1e19, casts to Long.MIN_VALUE, fails
                    // this equality and is returned as a Double.
                    if (dbNum == lngNum) {
                        return lngNum;
                    } else {
                        return dbNum;
                    }

                case BOOLEAN:
                    return in.nextBoolean();

                case NULL:
                    in.nextNull();
                    return null;

                default:
                    // Reached for tokens that cannot start a value, such as END_ARRAY, END_OBJECT,
                    // NAME or END_DOCUMENT.
                    throw new IllegalStateException();
            }
        }
    }
}
