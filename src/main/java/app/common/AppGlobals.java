package app.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppGlobals {
    /**
     * Volatile, so a new value is seen by other threads at once.
     */
    public static volatile Integer syncState = 0;
    public static String deviceName = "";
    public static Context context;
    // The same application context, as other parts of the app read it.
    public static Context appContext;
    public static Context application;
    public static List<String> pendingDeletes = new ArrayList();
    public static List<String> pendingUploads = new ArrayList();
}
