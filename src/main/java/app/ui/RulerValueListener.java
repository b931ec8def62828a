/*
 * Sets fenceMin and displayOffset to each animated float without clamping, then redraws; the
 * animator must supply Float values, or the cast throws ClassCastException.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.health.yanhe.views.RulerView;

public class RulerValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final RulerView ruler;

    public RulerValueListener(RulerView ruler) {
        this.ruler = ruler;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        RulerView r = this.ruler;
        r.fenceMin = ((Float) value.getAnimatedValue()).floatValue();
        r.displayOffset = r.fenceMin;
        r.invalidate();
    }
}
