/*
 * Keeps the schedule screen in step with the month pager. When a page is selected, it reads that
 * page's MonthView selection and moves the schedule view to the same date. It then stores the
 * selected-day and first-of-month values on the PlanVpFrag and reloads both schedule lists and the
 * title. The scroll callbacks do nothing.
 */
package app.alarm.ui2;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.health.yanhe.calendar.month.MonthView;
import com.health.yanhe.calendar.schedule.add.PlanVpFrag;

import d.z.d0;

import java.util.Date;

public class MonthPageListener implements ViewPager.OnPageChangeListener {
    public final PlanVpFrag planFragment;

    public MonthPageListener(PlanVpFrag planVpFrag) {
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

        Log.i("month position", position + "");
        MonthView view = planFragment.mcvCalendar.monthAdapter.views.get(position);
        planFragment.slSchedule.selectDate(view.getSelectYear(), view.getSelectMonth(), view.getSelectDay());
        // Both fields must be set before the loads below, since each load is passed its field as a
        // string.
        planFragment.selectedDayMillis = d0.dateToMillis(view.getSelectYear(), view.getSelectMonth(), view.getSelectDay());
        // Day 1 of the selected month, so the month reload and the title follow the selected
        // date's month.
        planFragment.currentMonthMillis = d0.dateToMillis(view.getSelectYear(), view.getSelectMonth(), 1);
        planFragment.loadDaySchedules(planFragment.selectedDayMillis + "");
        planFragment.loadMonthSchedules(planFragment.currentMonthMillis + "");
        PlanVpFrag.updateTitle(planFragment, new Date(planFragment.currentMonthMillis));

    }
}
