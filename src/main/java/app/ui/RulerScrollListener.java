/*
 * Copies each animated float straight into the ruler's fenceMin and displayOffset and redraws;
 * unlike the fling listener it does no clamping, so the animator's range sets the limits.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.health.yanhe.views.RulerView;

public class RulerScrollListener implements ValueAnimator.AnimatorUpdateListener {

    public final RulerView ruler;

    public RulerScrollListener(RulerView ruler) {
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
