package app.common.util.anim;

/**
 * Interpolation used by the switch animation.
 */
public class AnimMath {

    /**
     * Point at fraction between from (0) and to (1); end is the same target as to.
     */
    public static float interpolate(float from, float to, float fraction, float end) {
        return from - (from - end) * fraction;
    }
}
