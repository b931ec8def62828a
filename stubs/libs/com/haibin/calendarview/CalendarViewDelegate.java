// Stand-in for haibin CalendarView (com.haibin:calendarview) CalendarViewDelegate: the settings and
// state that a CalendarView shares with its month and week views: today, the selected day, the
// shown month, the scheme map, the listeners.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CalendarViewDelegate {
    static final int MODE_ALL = 0;
    static final int MODE_ONLY_WEEK_VIEW = 1;
    static final int MODE_ONLY_MONTH_VIEW = 2;
    private static final String DEFAULT_SCHEME_TEXT = "\u2022";

    int mCalendarShowMode = MODE_ALL;
    int mCalendarItemHeight;
    /**
     * Both colours are fixed here, while the library takes them from the selected_theme_color and
     * scheme_theme_color attributes.
     */
    int mSelectedThemeColor = 0xFF4D8CFF;
    int mSchemeThemeColor = 0xFFFF9800;
    final Calendar mCurrentDate = new Calendar();
    Calendar mSelectedCalendar;
    int mIndexYear, mIndexMonth;
    Map<String, Calendar> mSchemeDatesMap;
    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnWeekChangeListener mWeekChangeListener;
    CalendarView.OnYearChangeListener mYearChangeListener;
    CalendarView.OnYearViewChangeListener mYearViewChangeListener;

    CalendarViewDelegate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate.year = now.get(java.util.Calendar.YEAR);
        mCurrentDate.month = now.get(java.util.Calendar.MONTH) + 1;
        mCurrentDate.day = now.get(java.util.Calendar.DAY_OF_MONTH);
        mCurrentDate.isCurrentDay = true;
        mSelectedCalendar = day(now, true);
        mIndexYear = mCurrentDate.year;
        mIndexMonth = mCurrentDate.month;
    }

    private Calendar day(java.util.Calendar c, boolean currentMonth) {
        Calendar d = new Calendar();
        d.year = c.get(java.util.Calendar.YEAR);
        d.month = c.get(java.util.Calendar.MONTH) + 1;
        d.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        d.isCurrentMonth = currentMonth;
        d.isCurrentDay = d.equals(mCurrentDate);
        Calendar s = mSchemeDatesMap == null ? null : mSchemeDatesMap.get(d.toString());
        if (s != null) {
            d.scheme = s.scheme == null || s.scheme.isEmpty() ? DEFAULT_SCHEME_TEXT : s.scheme;
            d.schemeColor = s.schemeColor;
        }
        return d;
    }

    static java.util.Calendar toJava(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.year, c.month - 1, c.day);
        return j;
    }

    /** The 6 weeks (Sunday first) that show the shown month. */
    List<Calendar> monthItems() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mIndexYear, mIndexMonth - 1, 1);
        // The week always starts on Sunday here, whatever week_start_with says, while the library
        // can also start it on Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            items.add(day(c, c.get(java.util.Calendar.MONTH) + 1 == mIndexMonth));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The week (Sunday first) of the selected day. */
    List<Calendar> weekItems() {
        java.util.Calendar c = toJava(mSelectedCalendar);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            items.add(day(c, c.get(java.util.Calendar.MONTH) + 1 == mIndexMonth));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The selected day with its scheme from the map. */
    Calendar dayOf(java.util.Calendar c) {
        return day(c, c.get(java.util.Calendar.MONTH) + 1 == mIndexMonth && c.get(java.util.Calendar.YEAR) == mIndexYear);
    }
}
