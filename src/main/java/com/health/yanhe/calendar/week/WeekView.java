/*
 * Draws one seven-day row starting at baseDate and tracks which day is selected. The constructor
 * reads colours from the shared TypedArray, picks the first selected day and starts a
 * WeekDataLoader thread for marks and festivals. onSizeChanged sets cellWidth, and both onDraw and
 * handleTap divide the row by it. handleTap is static and takes the view; it updates the
 * selection, animates the circle and notifies onWeekClickListener.
 */
package com.health.yanhe.calendar.week;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.health.yanhe.doctor.R;

import g.l.a.p1.week.DateSelectListener;
import g.l.a.p1.week.WeekAnimationListener;
import g.l.a.p1.week.WeekDataLoader;
import g.l.a.p1.week.WeekGestureListener;

import org.joda.time.DateTime;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * One week page: seven days from baseDate (a Sunday) in one row. The selected day's circle grows
 * in when tapped; dots mark schedules and festivals as on the month page.
 */
public class WeekView extends View {

    public DateTime baseDate;
    public boolean[] dayMarks;
    public boolean[] weekMarks;
    /**
     * Per day of the week: festival kind, -1 none.
     */
    public int[] festivalCounts;
    /**
     * Share of the selection circle drawn, 0 to 1.
     */
    public float animationFraction = 1f;
    /**
     * onDraw compares each column against these three fields, so the circle follows them.
     */
    public int selectYear;
    /**
     * Counts from 0, as Calendar.MONTH.
     */
    public int selectMonth;
    public int selectDay;

    public int selectColor;
    public int todayColor;
    public int holidayColor;
    public int tipColor;
    public int textColor;
    public Paint dayPaint;
    public Paint circlePaint;
    public Paint dotPaint;
    public float dotRadius;
    /**
     * Width of one day column, w / 7; it stays 0 until onSizeChanged runs.
     */
    public float cellWidth;

    public GestureDetector gestureDetector;
    public DateSelectListener onWeekClickListener;

    public WeekView(Context context, TypedArray array, DateTime baseDate) {
        super(context);
        this.baseDate = baseDate;
        // Each colour falls back to a resource or a fixed value when the attribute is missing from
        // the array.
        selectColor = array.getColor(com.health.yanhenew.R.styleable.CalendarPageView_calendarSelectColor, context.getResources().getColor(R.color.month_text_color));
        todayColor = array.getColor(com.health.yanhenew.R.styleable.CalendarPageView_calendarTodayColor, context.getResources().getColor(R.color.month_text_color));
        holidayColor = array.getColor(com.health.yanhenew.R.styleable.CalendarPageView_calendarHolidayColor, context.getResources().getColor(R.color.menu_tab_red));
        tipColor = array.getColor(com.health.yanhenew.R.styleable.CalendarPageView_calendarTipColor, 0xFF386BF5);
        textColor = context.getResources().getColor(R.color.day_text_color);

        dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(AutoSizeUtils.dp2px(context, 15));
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(selectColor);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRadius = AutoSizeUtils.dp2px(context, 2.5f);

        // Today when it falls in this week, else the first day.
        int index = indexOf(new DateTime());
        DateTime selected = baseDate.plusDays(index < 0 ? 0 : index);
        selectYear = selected.getYear();
        // Joda months run 1 to 12; subtracting 1 keeps the Calendar.MONTH convention that
        // ScheduleLayout uses.
        selectMonth = selected.getMonthOfYear() - 1;
        selectDay = selected.getDayOfMonth();

        gestureDetector = new GestureDetector(context, new WeekGestureListener(this));
        // Marks and festivals come from the database; the loader redraws when done.
        new Thread(new WeekDataLoader(this)).start();
    }

    public int getSelectYear() {
        return selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    public void setOnWeekClickListener(DateSelectListener listener) {
        this.onWeekClickListener = listener;
    }

    /**
     * Column of the given day in this week, or -1 when it is outside.
     */
    public int indexOf(DateTime day) {
        // Compares only year and day of year, so the time of day of either value doesn't matter. A
        // day three days after baseDate gives 3.
        for (int i = 0; i < 7; i++) {
            DateTime d = baseDate.plusDays(i);
            if (d.getYear() == day.getYear() && d.getDayOfYear() == day.getDayOfYear()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Selects the day under x, grows its circle in and reports it.
     */
    public static void handleTap(WeekView view, int x, int y) {
        // Truncating division picks the column: with cellWidth 100, x 250 gives column 2.
        int column = (int) (x / view.cellWidth);
        if (column < 0 || column > 6) {
            return;
        }
        // The selection fields are set before the animator starts and before the listener runs, so
        // both see the new day.
        DateTime day = view.baseDate.plusDays(column);
        view.selectYear = day.getYear();
        view.selectMonth = day.getMonthOfYear() - 1;
        view.selectDay = day.getDayOfMonth();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Runs from 0 to 1 over 200 ms, and WeekAnimationListener gets this view on each update.
        animator.setDuration(200);
        animator.addUpdateListener(new WeekAnimationListener(view));
        animator.start();
        if (view.onWeekClickListener != null) {
            view.onWeekClickListener.onDateSelected(view.selectYear, view.selectMonth, view.selectDay);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go to the gesture detector, and its result decides whether this view keeps
        // receiving the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellWidth = w / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Row centre, capped at one cell width. Height 300 with cellWidth 100 gives cy 100, and
        // radius min(100, 300) * 0.38 = 38.
        float cy = Math.min(getHeight() / 2f, cellWidth);
        float radius = Math.min(cellWidth, getHeight()) * 0.38f;
        // Computed once per draw. It is -1 when today is outside this week, and then no column
        // gets todayColor.
        int today = indexOf(new DateTime());
        Paint.FontMetrics fm = dayPaint.getFontMetrics();
        for (int i = 0; i < 7; i++) {
            DateTime day = baseDate.plusDays(i);
            float cx = (i + 0.5f) * cellWidth;
            boolean selected = day.getYear() == selectYear && day.getMonthOfYear() - 1 == selectMonth && day.getDayOfMonth() == selectDay;
            if (selected) {
                // The radius is scaled by animationFraction, so the circle grows with the tap
                // animation and is full size at 1.
                canvas.drawCircle(cx, cy, radius * animationFraction, circlePaint);
            }
            dayPaint.setColor(selected ? 0xFFFFFFFF : (i == today ? todayColor : textColor));
            // Shifting the baseline by half of ascent plus descent centres the digits on cy, since
            // ascent is negative.
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy - (fm.ascent + fm.descent) / 2, dayPaint);
            // Stays null until data arrives; until then no mark dots are drawn.
            if (dayMarks != null && dayMarks[i]) {
                dotPaint.setColor(tipColor);
                // The schedule dot sits just below the circle, at cy + radius + dotRadius.
                canvas.drawCircle(cx, cy + radius + dotRadius, dotRadius, dotPaint);
            }
            if (festivalCounts != null && festivalCounts[i] > 0) {
                // Kind 1 uses holidayColor and any other positive kind uses one fixed colour; 0 or
                // -1 draws nothing.
                dotPaint.setColor(festivalCounts[i] == 1 ? holidayColor : 0xFFBDBDBD);
                canvas.drawCircle(cx + radius, cy - radius, dotRadius, dotPaint);
            }
        }
    }
}
