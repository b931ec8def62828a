/*
 * At the end of an animation, reports the ruler's currentValue to its value listener if one is
 * set, so the listener gets the settled value rather than every frame.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.health.yanhe.views.RulerView;

public class RulerCallbackListener extends AnimatorListenerAdapter {

    public final RulerView ruler;

    public RulerCallbackListener(RulerView ruler) {
        this.ruler = ruler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        RulerView.OnValueChangeListener valueChangeListener = this.ruler.valueListener;
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(this.ruler.currentValue);
        }
    }
}
