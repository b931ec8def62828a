/*
 * When an animation ends, sets the ruler's animFinished flag and invalidates the view so it
 * redraws in its finished state.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.health.yanhe.views.RulerView;

public class RulerAnimEndListener extends AnimatorListenerAdapter {

    public final RulerView ruler;

    public RulerAnimEndListener(RulerView ruler) {
        this.ruler = ruler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.ruler.animFinished = true;
        this.ruler.invalidate();
    }
}
