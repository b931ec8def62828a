package g.l.a.p1.week;

import android.animation.ValueAnimator;

import com.health.yanhe.calendar.week.WeekView;

/**
 * Passes the animated value to the week view and redraws it.
 */
public class WeekAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final WeekView weekView;

    public WeekAnimationListener(WeekView weekView) {
        this.weekView = weekView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        // The cast assumes the animator produces Float values; any other type throws
        // ClassCastException.
        weekView.animationFraction = (Float) animator.getAnimatedValue();
        weekView.invalidate();
    }
}
