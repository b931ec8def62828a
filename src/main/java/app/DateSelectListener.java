/*
 * Callback that receives the date picked from a calendar dialog.
 */
package app;

import com.haibin.calendarview.Calendar;

public interface DateSelectListener {
    void onDateSelected(Calendar calendar);
}
