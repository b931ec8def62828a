/*
 * Update listener that turns each animated float into the progress view's progressRatio, sets
 * value to ratio times maxValue, and invalidates so the view redraws. For example, 0.25 with
 * maxValue 80 gives 20.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.health.yanhe.views.HeatlhCircleProgress;

public class HealthCircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HeatlhCircleProgress progressView;


    public HealthCircleUpdateListener(HeatlhCircleProgress progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progressView.progressRatio = (Float) animation.getAnimatedValue();
        progressView.value = progressView.progressRatio * progressView.maxValue;
        progressView.invalidate();
    }
}
