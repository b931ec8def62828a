/*
 * Adds each animated integer step to the ruler's fenceMin, clamps the sum between
 * computeFenceOffset(xTextSize) and half the view width, copies it into displayOffset and redraws.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.health.yanhe.views.RulerView;

public class RulerFlingListener implements ValueAnimator.AnimatorUpdateListener {

    public final RulerView ruler;

    public RulerFlingListener(RulerView ruler) {
        this.ruler = ruler;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        RulerView r = this.ruler;
        r.fenceMin = r.fenceMin + ((float) ((Integer) value.getAnimatedValue()).intValue());
        // The upper bound is checked first: with viewWidth 400, a value of 250 becomes 200.
        if (r.fenceMin >= r.viewWidth / 2) {
            r.fenceMin = r.viewWidth / 2;
        } else if (r.fenceMin <= r.computeFenceOffset(r.xTextSize)) {
            r.fenceMin = r.computeFenceOffset(r.xTextSize);
        }
        r.displayOffset = r.fenceMin;
        r.invalidate();
    }
}
