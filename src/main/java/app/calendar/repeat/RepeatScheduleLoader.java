/*
 * Loads the repeating schedules through a short-lived database helper, reusing ScheduleDao's row
 * mapping, and closes the helper before returning the filled list.
 */
package app.calendar.repeat;

import android.content.Context;

import com.health.yanhe.calendar.bean.Schedule;

import app.calendar.db.CalendarDbHelper;
import app.calendar.db.ScheduleDao;

import java.util.List;

/**
 * Loads the repeating schedules (repeatMode other than 0) of the calendar database.
 */
public class RepeatScheduleLoader {

    public static List<Schedule> load(Context context) {
        CalendarDbHelper helper = new CalendarDbHelper(context);
        // "repeatMode <> 0" excludes NULL rows, so this set and getAllSchedules' set do not
        // overlap.
        List<Schedule> schedules = ScheduleDao.querySchedules(helper.getReadableDatabase(), "repeatMode <> 0");
        helper.close();
        return schedules;
    }
}
