package com.health.yanhe.calendar.view.slidelayout;

import android.view.View;

import org.joda.time.DateTime;

/**
 * Switches a ScheduleLayout between its month pager and its week pager, opening the one shown on
 * the layout's selected day.
 */
public class CalendarViewManager {

    public boolean weekShown;

    public void showWeek(ScheduleLayout layout) {
        weekShown = true;
        layout.monthContainer.setVisibility(View.GONE);
        layout.weekContainer.setVisibility(View.VISIBLE);
        DateTime day = new DateTime(layout.selectYear, layout.selectMonth + 1, layout.selectDay, 0, 0);
        layout.weekCalendar.setCurrentItem(layout.weekCalendar.positionOf(day), false);
    }

    public void showMonth(ScheduleLayout layout) {
        weekShown = false;
        layout.weekContainer.setVisibility(View.GONE);
        layout.monthContainer.setVisibility(View.VISIBLE);
        layout.monthCalendar.setCurrentItem((layout.selectYear - 1970) * 12 + layout.selectMonth, false);
    }
}
