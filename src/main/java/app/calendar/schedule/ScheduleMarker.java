/*
 * Works out for each day of a week or month whether any schedule falls on it, and looks up
 * festival codes by date string. Both mark methods merge stored schedules with repeat schedules
 * into one list. They then run filterSchedules once per day and record whether its result is
 * non-empty. A schedule matches a day when it has an id, the day is not before its alert date, and
 * the day is either that date or a weekday listed in its comma-separated repeat codes.
 */
package app.calendar.schedule;

import android.content.Context;

import com.health.yanhe.calendar.bean.Schedule;

import d.z.d0;

import app.calendar.db.ScheduleDao;
import app.calendar.model.FestivalDate;
import app.calendar.repeat.RepeatScheduleLoader;

import org.joda.time.ReadableInstant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 检索日历模块，标记日程数据
 */
public class ScheduleMarker {

    public Context context;

    public ScheduleMarker(Context context){
        this.context = context;
    }

    /**
     * Scans the whole list, so if several entries share the date the last one's isFestival wins.
     * It returns -1 when none match. festivalDates must be non-null.
     */
    public final int findIndex(String date, List<FestivalDate> festivalDates) {
        int index = -1;
        for(int i = 0 ; i < festivalDates.size() ; i++) {
            FestivalDate festivalDate = festivalDates.get(i);
            if(date.equals(festivalDate.day)) {
                index = festivalDate.isFestival;
            }
        }
        return index;
    }


    /**
     * 获取七天的事件标记数据
     * @param when 起始日
     * @return 从起始日起依次七天，true表示有日程，否则无
     */
    public boolean[] getWeekMarks(DateTime when){
        // Slot i is true when some schedule falls on when plus i days. The list from
        // getAllSchedules is extended in place with repeat schedules, so it must be modifiable.
        boolean[] marks = new boolean[7];
        List<Schedule> schedules = ScheduleDao.getInstance(context).getAllSchedules();
        List<Schedule> repeatSchedules = RepeatScheduleLoader.load(context);
        if(repeatSchedules != null && !repeatSchedules.isEmpty()){
            schedules.addAll(repeatSchedules);
        }
        for(int i = 0 ; i < 7 ; i++){
            // The Joda instant is moved into a Calendar through its millisecond value, which uses
            // the default time zone.
            ReadableInstant dateTime = when.plusDays(i);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(dateTime.getMillis()));
            marks[i] = !filterSchedules(calendar, schedules).isEmpty();
        }
        return marks;
    }

    /**
     * 获取月事件标记数据
     * @return 按当月日期依次排列，true表示当天有日程
     */
    public boolean[] getMonthMarks(int year, int month){
        // The schedule lists are loaded once per call and reused for every day. The loop fills the
        // first d0.b(year, month) slots, with day 1 at slot 0, and leaves the rest false.
        boolean[] marks = new boolean[45];
        List<Schedule> schedules = ScheduleDao.getInstance(context).getAllSchedules();
        List<Schedule> repeatSchedules = RepeatScheduleLoader.load(context);

        if(repeatSchedules != null && !repeatSchedules.isEmpty()){
            schedules.addAll(repeatSchedules);
        }

        int days = d0.b(year, month);

        for(int i = 0 ; i < days ; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, i+1);
            Date when = new Date();
            marks[i] = !filterSchedules(calendar, schedules).isEmpty();
        }
        return marks;
    }

    /**
     * 从所有日程列表中筛选出这天满足的所有日程
     */
    public final List<Schedule> filterSchedules(Calendar when, List<Schedule> allSchedules){
        List<Schedule> result = new ArrayList<>();

        // One Calendar is reused for every schedule; setTimeInMillis resets it on each pass.
        Calendar dtstart = Calendar.getInstance();

        for(int i = 0 ; i < allSchedules.size() ; i++) {
            Schedule schedule = allSchedules.get(i);
            // Schedules with a null id never match any day.
            if(schedule.id == null){
                continue;
            }
            String repeatRule = schedule.repeatId;
            dtstart.setTimeInMillis(schedule.alertTime);
            int y = when.get(Calendar.YEAR);
            int m = when.get(Calendar.MONTH);
            int d = when.get(Calendar.DATE);
            int y1 = dtstart.get(Calendar.YEAR);
            int m1 = dtstart.get(Calendar.MONTH);
            int d1 = dtstart.get(Calendar.DATE);
            // Compares year, then month, then day, so only the calendar date counts and not the
            // time of day. A schedule starting on the 10th is skipped for the 9th of the same
            // month.
            if(y < y1 ||
                    y == y1 && (m < m1 || m == m1 && d < d1)) {
                continue;
            }

            Calendar dtend =  Calendar.getInstance();
            dtend.setTimeInMillis(schedule.endTimeMill);
            int y2 = dtend.get(Calendar.YEAR);
            int m2 = dtend.get(Calendar.MONTH);
            int d2 = dtend.get(Calendar.DATE);

            // repeatId must be non-null. For example, "1,3" gives the codes for Monday and
            // Wednesday.
            String[] rules = repeatRule.split(",");

            int y3 = 0;
            int m3 = 0;
            int d3 = 0;

            int y4 = 0;
            int m4 = 0;
            int d4 = 0;

            int dayOfWeek = 0;

            // split always returns at least one element, so the start-date check below runs at
            // least once. Each match adds the schedule and leaves the loop, so a schedule appears
            // at most once for a given day.
            ruleLoop:
            for(int j = 0 ; j < rules.length ; j++) {
                y3 = when.get(Calendar.YEAR);
                m3 = when.get(Calendar.MONTH);
                d3 = when.get(Calendar.DATE);

                y4 = dtstart.get(Calendar.YEAR);
                m4 = dtstart.get(Calendar.MONTH);
                d4 = dtstart.get(Calendar.DATE);

                boolean isInstance = y3 == y4 && m3 == m4 && d3 == d4;

                if(isInstance) {
                    result.add(schedule);
                    break ruleLoop;
                }

                // Codes 0 to 6 map to Sunday through Saturday and are compared with the day's
                // DAY_OF_WEEK, and any other code is ignored. On a Wednesday with rules "1,3",
                // code 1 fails and code 3 matches.
                switch (rules[j]) {
                    case "0"://星期天
                        dayOfWeek = Calendar.SUNDAY;
                        if(dayOfWeek == when.get(Calendar.DAY_OF_WEEK)) {
                            result.add(schedule);
                            break ruleLoop;
                        }
                        break;
                    case "1"://星期一
                        dayOfWeek = Calendar.MONDAY;
                        if(dayOfWeek == when.get(Calendar.DAY_OF_WEEK)) {
                            result.add(schedule);
                            break ruleLoop;
                        }
                        break;
                    case "2"://星期二
                        dayOfWeek = Calendar.TUESDAY;
                        if(dayOfWeek == when.get(Calendar.DAY_OF_WEEK)) {
                            result.add(schedule);
                            break ruleLoop;
                        }
                        break;
                    case "3"://星期三
                        dayOfWeek = Calendar.WEDNESDAY;
                        if(dayOfWeek == when.get(Calendar.DAY_OF_WEEK)) {
                            result.add(schedule);
                            break ruleLoop;
                        }
                        break;
                    case "4"://星期四
                        dayOfWeek = Calendar.THURSDAY;
                        if(dayOfWeek == when.get(Calendar.DAY_OF_WEEK)) {
                            result.add(schedule);
                            break ruleLoop;
                        }
                        break;
                    case "5"://星期五
                        dayOfWeek = Calendar.FRIDAY;
                        if(dayOfWeek == when.get(Calendar.DAY_OF_WEEK)) {
                            result.add(schedule);
                            break ruleLoop;
                        }
                        break;
                    case "6"://星期六
                        dayOfWeek = Calendar.SATURDAY;
                        if(dayOfWeek == when.get(Calendar.DAY_OF_WEEK)) {
                            result.add(schedule);
                            break ruleLoop;
                        }
                        break;

                }
            }
        }
        // Matches keep the order they have in allSchedules.
        return result;
    }


}
