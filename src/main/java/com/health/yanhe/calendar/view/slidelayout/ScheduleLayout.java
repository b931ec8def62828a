/*
 * Stacks a month pager, a week pager and a schedule list, and shows either the month or the week
 * row through a CalendarViewManager. dispatchTouchEvent feeds every touch to a GestureDetector
 * before the children get it, so a vertical fling anywhere over the layout can switch views. Both
 * pagers report picked days back here. onDateClick stores the day and forwards it, and the manager
 * reads the stored day to open the matching page. onFinishInflate must run before any touch or
 * click, because it looks up the child views that everything else uses.
 */
package com.health.yanhe.calendar.view.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.health.yanhe.calendar.month.MonthCalendarView;
import com.health.yanhe.calendar.month.MonthView;
import com.health.yanhe.calendar.week.WeekCalendarView;
import com.health.yanhe.doctor.R;

import app.calendar.month.OnDateClickListener;

import g.l.a.p1.week.DateSelectListener;

import java.util.Calendar;

/**
 * Month calendar, week calendar and schedule list in one column. A fling up over the layout
 * folds the month into the week row, a fling down with the list at its top opens the month again.
 * A day picked in either calendar is kept as the selected day and passed on.
 */
public class ScheduleLayout extends LinearLayout implements OnDateClickListener, DateSelectListener {

    public MonthCalendarView monthCalendar;
    public WeekCalendarView weekCalendar;
    public View monthContainer;
    public View weekContainer;
    public ScheduleRecyclerView scheduleList;
    public CalendarViewManager calendarViewManager = new CalendarViewManager();
    public OnDateClickListener onCalendarClickListener;
    /**
     * Selected day. selectMonth counts from 0 like Calendar.MONTH, which is why
     * CalendarViewManager adds 1 before building a DateTime.
     */
    public int selectYear;
    public int selectMonth;
    public int selectDay;
    /**
     * Set on the first onLayout, so the week row is folded only once.
     */
    public boolean laidOut;
    public GestureDetector gestureDetector;

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        selectYear = today.get(Calendar.YEAR);
        selectMonth = today.get(Calendar.MONTH);
        selectDay = today.get(Calendar.DAY_OF_MONTH);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only flings more vertical than horizontal count, so sideways swipes that page
                // the calendars leave the view unchanged; velocityX 800 with velocityY -500 is
                // ignored.
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                if (velocityY < 0 && !calendarViewManager.weekShown) {
                    calendarViewManager.showWeek(ScheduleLayout.this);
                } else if (velocityY > 0 && calendarViewManager.weekShown && scheduleList.isScrollTop()) {
                    calendarViewManager.showMonth(ScheduleLayout.this);
                }
                // The gesture is left unconsumed. dispatchTouchEvent ignores the result anyway and
                // passes every event on to the children.
                return false;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        monthCalendar = findViewById(R.id.mcvCalendar);
        weekCalendar = findViewById(R.id.wcvCalendar);
        scheduleList = findViewById(R.id.rvScheduleList);
        // Visibility is switched on the pagers' parents, so the layout file must wrap each pager
        // in its own container.
        monthContainer = (View) monthCalendar.getParent();
        weekContainer = (View) weekCalendar.getParent();
        monthCalendar.setOnDateClickListener(this);
        weekCalendar.setOnDateSelectListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Both pagers are laid out once so that later page changes find their pages; then the
        // week row is folded away.
        if (!laidOut) {
            laidOut = true;
            post(() -> weekContainer.setVisibility(calendarViewManager.weekShown ? VISIBLE : GONE));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fed before super, so a fling is still seen when the schedule list or a pager consumes
        // the events.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setCalendarViewManager(CalendarViewManager manager) {
        this.calendarViewManager = manager;
    }

    public void setOnCalendarClickListener(OnDateClickListener listener) {
        this.onCalendarClickListener = listener;
    }

    /**
     * Only records the day; the pagers move to it on the next showWeek or showMonth.
     */
    public void selectDate(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
    }

    public void setMonthViewTip(int day) {
        MonthView view = monthCalendar.getCurrentMonthView();
        // When getCurrentMonthView returns null the tip is dropped.
        if (view != null) {
            view.dayTips[day] = true;
            view.invalidate();
        }
    }

    public void setMonthViewFinishTip(int day) {
        MonthView view = monthCalendar.getCurrentMonthView();
        if (view != null) {
            view.dayFinishTips[day] = true;
            view.invalidate();
        }
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        // The day is stored before forwarding, so the listener and a later view switch see the
        // same day. With no listener the day is only stored.
        selectDate(year, month, day);
        if (onCalendarClickListener != null) {
            onCalendarClickListener.onDateClick(year, month, day);
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Week picks take the same path as month clicks.
        onDateClick(year, month, day);
    }
}
