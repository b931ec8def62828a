// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) Utils: dp to pixel conversion
// with the display metrics taken at init.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class Utils {
    private static DisplayMetrics mMetrics;

    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    /** Without init the value is returned unchanged, as the library does. */
    public static float convertDpToPixel(float dp) {
        return mMetrics == null ? dp : dp * mMetrics.density;
    }
}
