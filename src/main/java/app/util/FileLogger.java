package app.util;

import android.os.Environment;
import android.util.Log;

import app.common.AppGlobals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The firmware update's log file, ota.log under the app's external Downloads directory.
 */
public class FileLogger {
    public static File logDir = new File(AppGlobals.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ota");

    /** Appends the time and the step that was reached (the calling method). */
    public static synchronized void write() {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                + " " + caller.getClassName() + "." + caller.getMethodName() + "\n";
        try (FileWriter writer = new FileWriter(new File(logDir, "ota.log"), true)) {
            writer.write(line);
        } catch (IOException e) {
            Log.w("FileLogger", e);
        }
    }
}
