/*
 * Fills a week view with the data it draws: schedule marks from ScheduleMarker and, for each of
 * the seven days starting at the view's baseDate, a value looked up in the festival table.
 * Festival rows are read once from the content provider into FestivalDate objects, then each day
 * is formatted as yyyyMMdd and matched against that list. Results are written straight to the
 * view's fields and a redraw is posted, which works from any thread.
 */
package g.l.a.p1.week;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateFormat;

import app.calendar.db.ScheduleDao;
import app.calendar.model.FestivalDate;
import app.calendar.provider.FestivalContract;
import app.calendar.schedule.ScheduleMarker;

import com.health.yanhe.calendar.week.WeekView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Requests data from the schedule database necessary for the week view to update
 */
public class WeekDataLoader implements Runnable {

    public final WeekView weekView;

    public WeekDataLoader(WeekView weekView) {
        this.weekView = weekView;
    }

    @Override
    public void run() {
        Context context = weekView.getContext().getApplicationContext();

        ScheduleMarker scheduleMarker = new ScheduleMarker(context);

        weekView.dayMarks = scheduleMarker.getWeekMarks(weekView.baseDate);
        weekView.weekMarks = scheduleMarker.getWeekMarks(weekView.baseDate);

        //节日数据
        DateTime dateTime=weekView.baseDate;
        List<FestivalDate>  fesivails=new ArrayList<FestivalDate>();
        ScheduleDao scheduleDao=ScheduleDao.open(scheduleMarker.context);
        String[] projection = {"isfetival", "time", "year", "month", "name"};
        Cursor cursor = null;
        // A failed query leaves the cursor null, so the festival list stays empty and each day is
        // still looked up against it.
        try {
            cursor =   scheduleDao.resolver.query(FestivalContract.CONTENT_URI, projection, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The count check matters because the do-while reads a row before testing moveToNext; on
        // an empty cursor there is no first row to read.
        if (cursor != null && cursor.getCount() > 0) {
            int time_id = cursor.getColumnIndex("time");
            int year_id = cursor.getColumnIndex("year");
            int isFestival_id = cursor.getColumnIndex("isfetival");
            int month_id = cursor.getColumnIndex("month");
            int name_id = cursor.getColumnIndex("name");
            cursor.moveToFirst();
            do {
                FestivalDate fesivail=new FestivalDate();
                String time = cursor.getString(time_id);
                String year = cursor.getString(year_id);
                int isFestival_value = cursor.getInt(isFestival_id);
                String month = cursor.getString(month_id);
                cursor.getString(name_id);
                fesivail.day = time;
                fesivail.year = year;
                fesivail.isFestival = isFestival_value;
                fesivail.month = month;
                fesivails.add(fesivail);
            }
            while (cursor.moveToNext());

        }
        if (cursor != null) {
            cursor.close();
        }
        // The DAO is used here only for its resolver and is closed once the rows are copied out.
        scheduleDao.close();




        int[] festivails=new int[7];
        for (int i = 0; i < 7; i++) {
            //创建calendar
            DateTime dt = dateTime.plusDays(i);
            Calendar calendar = Calendar.getInstance();
            // The Joda date goes through epoch millis into a default Calendar so Android's
            // DateFormat can format it, e.g. day i = 3 is baseDate plus three days.
            calendar.setTime(new Date(dt.getMillis()));
            //获取时间
            String date=(String) DateFormat.format("yyyyMMdd",calendar);
            festivails[i]= scheduleMarker.findIndex(date,fesivails);
        }

        weekView.festivalCounts=festivails;
        if ((weekView.dayMarks != null && weekView.dayMarks.length > 0)
            || (weekView.festivalCounts!=null && weekView.festivalCounts.length>0)) {
            weekView.postInvalidate();
        }
    }
}
