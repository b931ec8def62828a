/*
 * Animator callback that stores each animated float as the progress view's progressRatio, derives
 * value as ratio times maxValue, and redraws. For example, 0.5 with maxValue 200 gives a value of
 * 100.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.health.yanhe.views.HeatlhCircleProgress;

public class CircleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HeatlhCircleProgress progressView;


    public CircleProgressUpdateListener(HeatlhCircleProgress progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progressView.progressRatio = (Float)  animation.getAnimatedValue();
        progressView.value = progressView.progressRatio * progressView.maxValue;
        progressView.invalidate();
    }
}
