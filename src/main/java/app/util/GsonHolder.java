/*
 * Holds a single shared Gson that serializes and parses only fields marked with @Expose.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder {
    public static class Holder {
        /**
         * The JVM creates INSTANCE when Holder is first used, once and thread-safely.
         */
        public static final GsonHolder INSTANCE = new GsonHolder();
    }

    public Gson gson;

    private GsonHolder() {
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
