/*
 * Passes each single tap on a MonthView to MonthView.handleTap as integer coordinates, swallows
 * any exception it throws and always reports the tap as consumed.
 */
package app.calendar.month;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.health.yanhe.calendar.month.MonthView;

public class MonthGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final MonthView view;

    public MonthGestureListener(MonthView view){
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        try {
            //返回true,表示消费了这个事件
            MonthView.handleTap(view, (int) e.getX(), (int) e.getY());
        }catch (Exception ig){}
        return true;
    }
}
