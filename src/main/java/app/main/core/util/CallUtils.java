/*
 * Ends the current call through TelecomManager, and does nothing when the platform cannot or may
 * not.
 */
package app.main.core.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

/**
 * Ends the ringing or running phone call when the watch asks for it.
 */
public class CallUtils {

    public static void disconnectCall(Context context) {
        // TelecomManager.endCall exists only from API 28 and needs ANSWER_PHONE_CALLS. Otherwise
        // this returns silently, and the caller gets no signal.
        if (Build.VERSION.SDK_INT < 28
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // getSystemService may return null when the service is unavailable.
        if (telecomManager != null) {
            telecomManager.endCall();
        }
    }
}
