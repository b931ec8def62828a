/*
 * Holds the application Context in a static field; getContext throws NullPointerException until
 * that field has been assigned.
 */
package app.core;

import android.content.Context;

/**
 * 持有应用的 Context
 */
public class ContextProvider {
    public static Context context;
    public static String appTag = "";

    public static Context getContext() {
        if (context == null)
            throw new NullPointerException("u should init first");
        return context;
    }
}
