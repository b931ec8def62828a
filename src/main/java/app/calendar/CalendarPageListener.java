package app.calendar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekViewPager;

import d.z.d0;

import app.calendar.f_2;

import java.util.List;

/**
 * Reacts to week page changes by moving the selection into the newly shown week and notifying
 * listeners. pager.f is cleared on every exit path.
 */
public class CalendarPageListener implements ViewPager.OnPageChangeListener {

    public final WeekViewPager pager;

    public CalendarPageListener(WeekViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A hidden pager only clears pager.f, with no selection change and no callback.
        if (pager.getVisibility() != View.VISIBLE) {
            pager.f = false;
            return;
        }
        // While pager.f is set, this page change is consumed without updating the selection.
        if (pager.f) {
            pager.f = false;
            return;
        }
        BaseWeekView view = pager.findViewWithTag(position);
        if (view == null){
            pager.f = false;
            return;
        }
        Calendar calendar = pager.c.d_4 != 0 ? pager.c.F0 : pager.c.E0;
        // pager.f is false here because the branch above returns otherwise, so this is always
        // true.
        boolean isNotInvoke = !pager.f;
        if (view.r != null && view.a_4.y0 != null && view.s != null && view.s.size() != 0){
            int pos = d0.c(calendar.year, calendar.month, calendar.day, view.a_4.b);
            if (view.s.contains(view.a_4.m0)) {
                pos = d0.c(view.a_4.m0.year, view.a_4.m0.month, view.a_4.m0.day, view.a_4.b);
            }
            Calendar newCalendar = view.s.get(pos);
            if (view.a_4.d_4 != 0) {
                if (view.s.contains(view.a_4.E0)) {
                    newCalendar = view.a_4.E0;
                } else {
                    view.z = -1;
                }
            }
            if (!view.a(newCalendar)) {
                java.util.Calendar calendar1 = java.util.Calendar.getInstance();
                calendar1.set(view.a_4.b0, view.a_4.d0_2 - 1, view.a_4.f0);
                long minL = calendar1.getTimeInMillis();
                calendar1.set(newCalendar.year, newCalendar.month - 1, newCalendar.day);
                long seleL = calendar1.getTimeInMillis();
                //选中日期早于最小日期时取第一个范围内的日期，否则取超出范围前的最后一个日期
                boolean isLeftL = seleL < minL;
                // This is the fallback index if the loop never meets the switch between in-range
                // and out-of-range days.
                pos = isLeftL ? 6 : 0;
                for (int i = 0; i < view.s.size(); i++) {
                    boolean inRange = view.a(view.s.get(i));
                    if (isLeftL && inRange) {
                        pos = i;
                        break;
                    }
                    if (!isLeftL && !inRange) {
                        pos = i - 1;
                        break;
                    }
                }
                newCalendar = view.s.get(pos);
            }
            newCalendar.isCurrentDay = newCalendar.equals(view.a_4.m0);
            ((f_2) view.a_4.y0).b(newCalendar,false);
            int index = d0.c(newCalendar.year, newCalendar.month, newCalendar.day, view.a_4.b);
            view.r.d(index);

            CalendarView.e_2 listener = view.a_4.u0;
            if (listener != null && isNotInvoke && view.a_4.d_4 == 0) {
                listener.a(newCalendar, false);
            }
            view.r.g();
            if (view.a_4.d_4 == 0) {
                view.z = pos;
            }
            // calendar still holds the value from before this change, so this check must stay
            // ahead of the F0 assignment below.
            if (!view.a_4.Z && view.a_4.F0 != null && calendar.year != view.a_4.F0.year && view.a_4.z0 != null) {
                //联动增减年
                view.a_4.z0.b(view.a_4.F0.year);
            }

            view.a_4.F0 = newCalendar;
            view.invalidate();
        }

        // The week listener fires even when the selection block above was skipped.
        WeekViewPager currentPager = pager;
        CalendarView.j_2 listener = currentPager.c.B0;
        if (listener != null ) {
            List<Calendar> calendars = currentPager.getCurrentWeekCalendars();
            listener.a(calendars);
        }
        pager.f = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
