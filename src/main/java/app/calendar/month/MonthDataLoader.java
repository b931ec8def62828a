/*
 * Fills a MonthView's schedule marks and festival indexes for the view's year and month, then asks
 * the view to redraw. It writes the view's fields from whichever thread runs it and requests the
 * redraw with postInvalidate. The schedule marks come from ScheduleMarker, and each day's festival
 * code comes from the month's festival list found through ScheduleDao.
 */
package app.calendar.month;

import android.content.Context;
import android.text.format.DateFormat;

import com.health.yanhe.calendar.month.MonthView;

import d.z.d0;

import app.calendar.db.ScheduleDao;
import app.calendar.model.FestivalDate;
import app.calendar.schedule.ScheduleMarker;

import java.util.Calendar;
import java.util.List;

/**
 * 加载月份面板中页面的日程数据和节日数据
 */
public class MonthDataLoader implements Runnable {

    public final MonthView view;

    public MonthDataLoader(MonthView view){
        this.view = view;
    }

    @Override
    public void run(){

        Context context = view.getContext().getApplicationContext();
        ScheduleMarker marker = new ScheduleMarker(context);
        //获取该月的日程标志数据
        view.scheduleMarks = marker.getMonthMarks(view.year, view.month);
        // A second call gives a separate array from scheduleMarks rather than a reference to the
        // same one.
        view.scheduleMarksCopy = marker.getMonthMarks(view.year, view.month);
        //获取该月的节假日标志数据
        int year = view.year;
        int month = view.month;
        Calendar calendar = Calendar.getInstance();
        //设为1号，避免设置月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        String yearAndMonth = (String) DateFormat.format("yyyyMM", calendar);
        List<FestivalDate> festivalDates  = ScheduleDao.getInstance(marker.context).getFestivalDates(yearAndMonth);
        // Only the first d0.b(year, month) slots are filled, indexed from day 1 at slot 0. Days
        // with no matching festival entry get -1 from findIndex, and slots past the loop stay 0.
        int[] festivalIndexes = new int[45];
        int days = d0.b(year, month);

        for (int i = 0 ; i < days ; i++) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, i+1);
            String yearAndMonthAndDay = (String) DateFormat.format("yyyyMMdd", c);
            int isFestival = marker.findIndex(yearAndMonthAndDay, festivalDates);
            festivalIndexes[i] = isFestival;
        }
        view.festivalIndexes = festivalIndexes;

        // festivalIndexes was just set to a 45-slot array, so this condition is always true and a
        // redraw is always posted.
        if(((view.scheduleMarks != null && view.scheduleMarks.length > 0)
                || (view.festivalIndexes != null && view.festivalIndexes.length > 0))) {
            view.postInvalidate();
        }
    }

}
