// Stand-in for haibin CalendarView (com.haibin:calendarview) CalendarView: shows the month grid
// (or, with calendar_show_mode="only_week_view", the week row) through the MonthView / WeekView
// classes named by the month_view / week_view attributes, keeps the selected day and the scheme
// marks, turns pages on swipe or call, and tells its listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String[] ATTRS = {"month_view", "week_view", "calendar_show_mode", "calendar_height"};
    private final CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    private final MonthViewPager mMonthPager;
    private final WeekViewPager mWeekPager;
    private final MonthView mMonthView;
    private final WeekView mWeekView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthView = null, weekView = null;
        mDelegate.mCalendarItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        // Only these four attributes are read, and every other attribute in the layout, such as
        // week_start_with or the theme colours, is ignored here, while the library applies them.
        if (attrs != null) {
            // The attributes are declared with the app's resources; find them by name.
            Integer[] ids = new Integer[ATTRS.length];
            for (int i = 0; i < ATTRS.length; i++) {
                ids[i] = getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            }
            Integer[] sorted = ids.clone();
            Arrays.sort(sorted);
            int[] set = new int[sorted.length];
            for (int i = 0; i < set.length; i++) set[i] = sorted[i];
            TypedArray a = context.obtainStyledAttributes(attrs, set);
            int m = Arrays.binarySearch(set, ids[0]), w = Arrays.binarySearch(set, ids[1]);
            int s = Arrays.binarySearch(set, ids[2]), h = Arrays.binarySearch(set, ids[3]);
            if (ids[0] != 0) monthView = a.getString(m);
            if (ids[1] != 0) weekView = a.getString(w);
            if (ids[2] != 0) mDelegate.mCalendarShowMode = a.getInt(s, CalendarViewDelegate.MODE_ALL);
            if (ids[3] != 0) mDelegate.mCalendarItemHeight = a.getDimensionPixelSize(h, mDelegate.mCalendarItemHeight);
            a.recycle();
        }
        mMonthView = (MonthView) create(monthView, DefaultMonthView.class);
        mWeekView = (WeekView) create(weekView, DefaultWeekView.class);
        mMonthPager = new MonthViewPager(context);
        mMonthPager.addView(mMonthView);
        mWeekPager = new WeekViewPager(context);
        mWeekPager.addView(mWeekView);
        addView(mMonthPager);
        addView(mWeekPager);
        boolean weekOnly = mDelegate.mCalendarShowMode == CalendarViewDelegate.MODE_ONLY_WEEK_VIEW;
        mMonthPager.setVisibility(weekOnly ? View.GONE : View.VISIBLE);
        mWeekPager.setVisibility(weekOnly ? View.VISIBLE : View.GONE);
        refresh();
    }

    private BaseView create(String className, Class<? extends BaseView> fallback) {
        Class<?> cls = fallback;
        try {
            if (className != null && !className.isEmpty()) cls = Class.forName(className);
            BaseView view = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
            view.setup(this, mDelegate);
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create calendar view " + cls.getName(), e);
        }
    }

    private void refresh() {
        mMonthView.update(mDelegate.monthItems());
        mWeekView.update(mDelegate.weekItems());
    }

    private boolean weekShown() {
        return mWeekPager.getVisibility() == View.VISIBLE;
    }

    /** Selects a day (by a tap or by a page turn) and tells the listeners. */
    void select(Calendar calendar, boolean isClick) {
        boolean yearChanged = calendar.year != mDelegate.mIndexYear;
        boolean monthChanged = yearChanged || calendar.month != mDelegate.mIndexMonth;
        List<Calendar> oldWeek = mWeekView.mItems;
        mDelegate.mIndexYear = calendar.year;
        mDelegate.mIndexMonth = calendar.month;
        mDelegate.mSelectedCalendar = mDelegate.dayOf(CalendarViewDelegate.toJava(calendar));
        refresh();
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(mDelegate.mSelectedCalendar, isClick);
        }
        if (weekShown() && !oldWeek.contains(mDelegate.mSelectedCalendar) && mDelegate.mWeekChangeListener != null) {
            mDelegate.mWeekChangeListener.onWeekChange(mWeekView.mItems);
        }
        if (monthChanged && mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(mDelegate.mIndexYear, mDelegate.mIndexMonth);
        }
        if (yearChanged && mDelegate.mYearChangeListener != null) {
            mDelegate.mYearChangeListener.onYearChange(mDelegate.mIndexYear);
        }
    }

    /** Shows the next (1) or previous (-1) month or week and selects a day in it. */
    void turnPage(int direction) {
        java.util.Calendar c = CalendarViewDelegate.toJava(mDelegate.mSelectedCalendar);
        if (weekShown()) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        } else {
            c.clear();
            c.set(mDelegate.mIndexYear, mDelegate.mIndexMonth - 1 + direction, 1);
            Calendar today = mDelegate.mCurrentDate;
            if (c.get(java.util.Calendar.YEAR) == today.year && c.get(java.util.Calendar.MONTH) + 1 == today.month) {
                c.set(java.util.Calendar.DAY_OF_MONTH, today.day);
            }
        }
        Calendar day = new Calendar();
        day.year = c.get(java.util.Calendar.YEAR);
        day.month = c.get(java.util.Calendar.MONTH) + 1;
        day.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        select(day, false);
    }

    /**
     * smoothScroll is ignored and the page changes at once, while in the library it chooses
     * whether the page turn is animated.
     */
    public void scrollToNext(boolean smoothScroll) {
        turnPage(1);
    }

    /**
     * As in scrollToNext, smoothScroll is ignored.
     */
    public void scrollToPre(boolean smoothScroll) {
        turnPage(-1);
    }

    public int getCurYear() {
        return mDelegate.mCurrentDate.year;
    }

    public int getCurMonth() {
        return mDelegate.mCurrentDate.month;
    }

    public int getCurDay() {
        return mDelegate.mCurrentDate.day;
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.mSelectedCalendar;
    }

    /**
     * The MonthViewPager of this stub is a FrameLayout holding one page, with none of the
     * ViewPager methods of the library's MonthViewPager.
     */
    public MonthViewPager getMonthViewPager() {
        return mMonthPager;
    }

    /** The map is kept (not copied); its keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates;
        mDelegate.mSelectedCalendar = mDelegate.dayOf(CalendarViewDelegate.toJava(mDelegate.mSelectedCalendar));
        refresh();
    }

    /** Adds marks to the present ones, replacing those of the same days. */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates == null || schemeDates.isEmpty()) return;
        if (mDelegate.mSchemeDatesMap == null) mDelegate.mSchemeDatesMap = new HashMap<>();
        mDelegate.mSchemeDatesMap.putAll(schemeDates);
        setSchemeDate(mDelegate.mSchemeDatesMap);
    }

    public void clearSchemeDate() {
        setSchemeDate(null);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mDelegate.mWeekChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.mYearChangeListener = listener;
    }

    /** There is no year view here, so this listener is kept but never told. */
    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        mDelegate.mYearViewChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls this method, while the library calls it when
         * a day outside its set range is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }
}
