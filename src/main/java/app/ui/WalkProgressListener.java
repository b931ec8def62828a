/*
 * Stores each animated fraction in previousValue and sets value to that fraction times maxValue
 * before redrawing; for example, 0.5 with maxValue 8000 gives value 4000.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.health.yanhe.views.WalkProgress;

public class WalkProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final WalkProgress progress;

    public WalkProgressListener(WalkProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        this.progress.previousValue = (Float) anim.getAnimatedValue();
        WalkProgress wp = this.progress;
        wp.value = wp.previousValue * wp.maxValue;
        wp.invalidate();
    }
}
