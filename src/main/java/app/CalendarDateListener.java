/*
 * Sends a clicked calendar date to a DateSelectListener and dismisses the dialog. The listener is
 * the activity itself when it has no fragments, otherwise the fragment at the selected tab's
 * position. The chosen object must implement DateSelectListener, or the cast throws
 * ClassCastException. Non-click selections and out-of-range dates do nothing.
 */
package app;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.health.yanhe.BaseCalendarActivity;

import androidx.appcompat.app.AlertDialog;

public class CalendarDateListener implements CalendarView.OnCalendarSelectListener {


    public final BaseCalendarActivity activity;
    public final AlertDialog dialog;


    public CalendarDateListener(BaseCalendarActivity activity,AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick){
            DateSelectListener selectListener ;
            if (activity.fragments.isEmpty()){
                selectListener  = (DateSelectListener) activity;
            }else {
                selectListener  = (DateSelectListener) activity.fragments.get(activity.tabLayout.getSelectedTabPosition());
            }
            selectListener.onDateSelected(calendar);
            dialog.dismiss();
        }

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }
}
