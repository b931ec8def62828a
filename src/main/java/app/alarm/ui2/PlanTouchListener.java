/*
 * Single shared touch listener that forwards each touch to PlanVpFrag.consumeTouch and returns
 * false, so the view still handles the event itself.
 */
package app.alarm.ui2;

import android.view.MotionEvent;
import android.view.View;

import com.health.yanhe.calendar.schedule.add.PlanVpFrag;

public final class PlanTouchListener implements View.OnTouchListener {
    public static final PlanTouchListener INSTANCE = new PlanTouchListener();

    private PlanTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PlanVpFrag.consumeTouch(v,event);
        return false;
    }
}
