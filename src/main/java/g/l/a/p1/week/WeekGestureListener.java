/*
 * Feeds touches on a week view into a GestureDetector and forwards each single tap's position to
 * WeekView.handleTap.
 */
package g.l.a.p1.week;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.health.yanhe.calendar.week.WeekView;

/**
 * Creates a {@link GestureDetector.OnGestureListener} to process user touches
 */
public class WeekGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final WeekView weekView;

    public WeekGestureListener(WeekView week) {
        super();
        this.weekView = week;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture; otherwise GestureDetector stops tracking it and
        // onSingleTapUp never fires.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        WeekView.handleTap(weekView, (int) e.getX(), (int) e.getY());

        return true;
    }

}
