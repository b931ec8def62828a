package app.util;

import android.content.Context;

import d.z.d0;

/**
 * dp to px for the chart views, through the app's own conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return d0.d(context, dp);
    }
}
