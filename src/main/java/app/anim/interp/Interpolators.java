/*
 * Shares one instance of each easing curve as static constants so callers reuse them. Go by the
 * assigned class rather than the field name: bounce holds a fast-out-linear-in curve and elastic a
 * linear-out-slow-in one.
 */
package app.anim.interp;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {

    public final static Interpolator linear = new LinearInterpolator();
    public final static Interpolator bounce;
    public final static Interpolator elastic;
    public final static Interpolator decelerate;
    public final static Interpolator accelerate;
    public final static Interpolator quintOut;

    static {
        new FastOutSlowInInterpolator();
        bounce = new FastOutLinearInInterpolator();
        elastic = new LinearOutSlowInInterpolator();
        decelerate = new DecelerateInterpolator();
        accelerate = new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        quintOut = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Computes 1 + (t - 1)^5: the compound assignment runs first, so every later t
                // already reads t - 1. For t = 0 it gives 0, for 0.5 it gives 0.96875, for 1 it
                // gives 1.
                return 1.0f + (t -= 1.0f) * t * t * t * t;
            }
        };
    }

}
