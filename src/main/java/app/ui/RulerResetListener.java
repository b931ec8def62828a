/*
 * Resets the ruler's touchX to -1.0f when an animation ends, after the base adapter's hook has
 * run.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.health.yanhe.views.RulerView;

public class RulerResetListener extends AnimatorListenerAdapter {

    public final RulerView ruler;

    public RulerResetListener(RulerView ruler) {
        this.ruler = ruler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ruler.touchX = -1.0f;
    }
}
