package app.ui;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * The shared status bar style: a translucent bar with dark icons.
 */
public class ActivityStyle {

    public static void apply(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
