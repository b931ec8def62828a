/*
 * Keeps the schedule screen in step with the week pager, mirroring the month listener but reading
 * from the week adapter's views. When a page is selected, it moves the schedule view to that
 * week's selected date and stores the selected-day and first-of-month values. It then reloads day
 * and month schedules and the title.
 */
package app.alarm.ui2;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.health.yanhe.calendar.schedule.add.PlanVpFrag;
import com.health.yanhe.calendar.week.WeekView;

import d.z.d0;

import java.util.Date;

public class WeekPageListener implements ViewPager.OnPageChangeListener {
    public final PlanVpFrag planFragment;

    public WeekPageListener(PlanVpFrag planVpFrag) {
        this.planFragment = planVpFrag;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        Log.i("week position", position + "");
        WeekView view = planFragment.wcvCalendar.getWeekAdapter().weekViews.get(position);
        planFragment.slSchedule.selectDate(view.getSelectYear(), view.getSelectMonth(), view.getSelectDay());
        planFragment.selectedDayMillis = d0.dateToMillis(view.getSelectYear(), view.getSelectMonth(), view.getSelectDay());
        // Uses day 1 of the selected day's month, so for a week spanning two months the month data
        // and title follow the month of the selected day.
        planFragment.currentMonthMillis = d0.dateToMillis(view.getSelectYear(), view.getSelectMonth(), 1);
        planFragment.loadDaySchedules(planFragment.selectedDayMillis + "");
        planFragment.loadMonthSchedules(planFragment.currentMonthMillis + "");
        PlanVpFrag.updateTitle(planFragment, new Date(planFragment.currentMonthMillis));

    }
}
