/*
 * Holds the notification download directory as a File derived from the app's external Downloads
 * directory and the name "notification". It is set in the static initializer, so
 * AppGlobals.context must be non-null when this class first loads.
 */
package app.util;

import android.os.Environment;

import app.common.AppGlobals;
import g.c.a.a.a;

import java.io.File;
import java.text.SimpleDateFormat;

public class AppDirs {
    public static File notificationDir;

    static {
        new File(a.a(new StringBuilder()
                .append(AppGlobals.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)), File.separator,
                "ota"));
        // Assigned once, when the class initializes; later changes to the external storage
        // location are not picked up.
        notificationDir = new File(a.a(new StringBuilder()
                .append(AppGlobals.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)), File.separator,
                "notification"));
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }


    // Calling this only makes sure the static initializer above has run.
    public static void init() {

}
}
