/*
 * Reads the calendar database's schedule and festival tables into plain objects. getInstance
 * shares one application-wide DAO, while open makes a separate one that the caller must close. The
 * static querySchedules turns a WHERE clause into a list of Schedule objects sorted by alert time.
 * RepeatScheduleLoader reuses it for the repeating rows.
 */
package app.calendar.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.yanhe.calendar.bean.Schedule;

import app.calendar.model.FestivalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the schedule and festival tables of the calendar database.
 */
public class ScheduleDao {

    /**
     * Owns the database connection; close releases it through this helper.
     */
    public CalendarDbHelper helper;
    public ContentResolver resolver;

    public ScheduleDao(Context context) {
        helper = new CalendarDbHelper(context);
        resolver = context.getContentResolver();
    }

    public static ScheduleDao instance;

    /**
     * Shared instance, kept open.
     */
    public static synchronized ScheduleDao getInstance(Context context) {
        // Uses the application context, so the shared instance does not keep an Activity alive for
        // the life of the process.
        if (instance == null) {
            instance = new ScheduleDao(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Own instance, to be closed by the caller.
     */
    public static ScheduleDao open(Context context) {
        return new ScheduleDao(context);
    }

    public void close() {
        helper.close();
    }

    /**
     * Schedules that do not repeat (repeatMode 0); the list may be added to.
     */
    public List<Schedule> getAllSchedules() {
        // Selects repeatMode 0 or NULL. A SQL comparison with NULL is never true, so the NULL rows
        // must be named explicitly.
        return querySchedules(helper.getReadableDatabase(), "repeatMode = 0 OR repeatMode IS NULL");
    }

    public static List<Schedule> querySchedules(SQLiteDatabase db, String where) {
        List<Schedule> schedules = new ArrayList<>();
        // Rows come back sorted by alertTime ascending, and the columns are read by their position
        // in this projection.
        Cursor cursor = db.query("schedule", new String[]{"_id", "title", "repeatId", "repeatMode", "alertTime", "endTimeMill"}, where, null, null, null, "alertTime");
        while (cursor.moveToNext()) {
            Schedule schedule = new Schedule();
            schedule.id = cursor.getString(0);
            schedule.title = cursor.getString(1);
            // A NULL repeatId becomes an empty string, so callers get a non-null value.
            schedule.repeatId = cursor.isNull(2) ? "" : cursor.getString(2);
            schedule.repeatMode = cursor.getInt(3);
            schedule.alertTime = cursor.getLong(4);
            schedule.endTimeMill = cursor.getLong(5);
            schedules.add(schedule);
        }
        cursor.close();
        return schedules;
    }

    /**
     * Festival rows of one month, yearAndMonth as "yyyyMM"; day holds "yyyyMMdd".
     */
    public List<FestivalDate> getFestivalDates(String yearAndMonth) {
        List<FestivalDate> dates = new ArrayList<>();
        // Prefix match on the time column. For yearAndMonth "202403", the pattern "202403%"
        // matches days stored as "20240301" through "20240331".
        Cursor cursor = helper.getReadableDatabase().query("festival", new String[]{"year", "month", "time", "isfetival"},
                "time LIKE ?", new String[]{yearAndMonth + "%"}, null, null, "time");
        while (cursor.moveToNext()) {
            FestivalDate date = new FestivalDate();
            date.year = cursor.getString(0);
            date.month = cursor.getString(1);
            date.day = cursor.getString(2);
            date.isFestival = cursor.getInt(3);
            dates.add(date);
        }
        cursor.close();
        return dates;
    }
}
