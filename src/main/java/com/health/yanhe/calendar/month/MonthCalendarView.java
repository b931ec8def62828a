package com.health.yanhe.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.calendar.month.MonthPagerAdapter;
import app.calendar.month.OnDateClickListener;

/**
 * Pager of month pages, one per month from January 1970; a day tapped on any page is passed on
 * to its own date listener.
 */
public class MonthCalendarView extends ViewPager implements OnDateClickListener {

    public MonthPagerAdapter monthAdapter;
    public OnDateClickListener onDateClickListener;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for the pages' whole life: every MonthView reads its colours from it.
        TypedArray array = context.obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.CalendarPageView);
        monthAdapter = new MonthPagerAdapter(context, array, this);
        setAdapter(monthAdapter);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    public MonthView getCurrentMonthView() {
        return monthAdapter.views.get(getCurrentItem());
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        if (onDateClickListener != null) {
            onDateClickListener.onDateClick(year, month, day);
        }
    }
}
