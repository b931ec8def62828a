package com.health.yanhe.calendar.util;

import android.app.Activity;

/**
 * Colours the status bar of the calendar screens.
 */
public class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
