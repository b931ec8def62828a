package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.health.yanhe.service.NotificationMonitorService;

/**
 * Notification access for NotificationMonitorService, which forwards the phone's notifications to
 * the watch.
 */
public class WatchNotificationUtils {

    /** Whether the user granted this app notification access. */
    public static boolean isEnabled(Activity activity) {
        String listeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        return !TextUtils.isEmpty(listeners) && listeners.contains(activity.getPackageName());
    }

    /** Opens the system screen where notification access is granted. */
    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    /**
     * Turns the listener service off and on again, so the system binds it afresh after access was
     * granted.
     */
    public static void ensureListening(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        ComponentName service = new ComponentName(activity, NotificationMonitorService.class);
        packageManager.setComponentEnabledSetting(service, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(service, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
