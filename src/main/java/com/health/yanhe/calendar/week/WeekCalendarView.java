package com.health.yanhe.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import g.l.a.p1.week.DateSelectListener;
import g.l.a.p1.week.WeekPagerAdapter;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Pager of week pages, opened on the current week; a day tapped on any page is passed on to its
 * own date listener.
 */
public class WeekCalendarView extends ViewPager implements DateSelectListener {

    public WeekPagerAdapter weekAdapter;
    public DateSelectListener onDateSelectListener;

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for the pages' whole life: every WeekView reads its colours from it.
        TypedArray array = context.obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.CalendarPageView);
        weekAdapter = new WeekPagerAdapter(context, array, this);
        setAdapter(weekAdapter);
        setCurrentItem(positionOf(weekAdapter.baseDate), false);
    }

    public WeekPagerAdapter getWeekAdapter() {
        return weekAdapter;
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.onDateSelectListener = listener;
    }

    /**
     * Page holding the given day, counted the way WeekPagerAdapter places its pages.
     */
    public int positionOf(DateTime day) {
        LocalDate base = weekAdapter.baseDate.toLocalDate();
        int current = Days.daysBetween(new LocalDate(1970, 1, 1), base).getDays() / 7;
        int days = Days.daysBetween(base, day.toLocalDate()).getDays();
        return current + (int) Math.floor(days / 7.0);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        if (onDateSelectListener != null) {
            onDateSelectListener.onDateSelected(year, month, day);
        }
    }
}
