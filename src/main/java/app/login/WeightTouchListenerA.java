/*
 * Provides one shared, stateless touch listener that forwards each event to the activity's static
 * height-ruler handler. It returns false, so the event is not consumed and the view's own handling
 * still runs.
 */
package app.login;

import android.view.MotionEvent;
import android.view.View;

import com.health.yanhe.login.SetHeightWeightActivity;

public final class WeightTouchListenerA implements View.OnTouchListener {
    public static final WeightTouchListenerA INSTANCE = new WeightTouchListenerA();

    private WeightTouchListenerA() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SetHeightWeightActivity.onHeightRulerTouch(view, motionEvent);
        return false;
    }
}
