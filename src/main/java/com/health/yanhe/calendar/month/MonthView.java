/*
 * Draws one month and turns a tap into a selected day. The constructor takes colours from the
 * pager's TypedArray, selects today or the 1st, and starts a MonthDataLoader thread. onSizeChanged
 * splits the view into 7 by 6 cells, and onDraw and handleTap both place day d in cell
 * firstColumn() + d - 1, at row cell / 7 and column cell % 7. Every touch event goes to the
 * gesture detector.
 */
package com.health.yanhe.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.health.yanhe.doctor.R;

import app.calendar.month.MonthDataLoader;
import app.calendar.month.MonthGestureListener;
import app.calendar.month.OnDateClickListener;

import java.util.Calendar;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * One month page: a 7-column grid of days starting on Sunday. The selected day has a filled
 * circle, today a coloured number; a dot under a day marks schedules (grey once finished), a small
 * dot at the top right marks a festival (holiday colour) or a working day (grey).
 */
public class MonthView extends View {

    public int year;
    /**
     * Counts from 0, as Calendar.MONTH.
     */
    public int month;
    public int selectYear;
    public int selectMonth;
    public int selectDay;

    /**
     * Per day of the month (index 0 is the 1st): festival kind, -1 none.
     */
    public int[] festivalIndexes;
    /**
     * Local schedule marks by day index; null until set, and onDraw skips them while null.
     */
    public boolean[] scheduleMarks;
    public boolean[] scheduleMarksCopy;
    /**
     * Days with schedules from the server, and those whose schedules are all finished.
     */
    public boolean[] dayTips = new boolean[45];
    /**
     * Both are indexed by day - 1; onDraw reads only the first dayCount() entries.
     */
    public boolean[] dayFinishTips = new boolean[45];

    public int selectColor;
    public int todayColor;
    public int holidayColor;
    public int tipColor;
    public int textColor;
    /**
     * Also the colour of the working-day dot.
     */
    public int finishColor = 0xFFBDBDBD;
    public Paint dayPaint;
    public Paint circlePaint;
    public Paint dotPaint;
    public float dotRadius;
    public float cellWidth;
    public float cellHeight;

    public GestureDetector gestureDetector;
    public OnDateClickListener onDateClickListener;

    public MonthView(Context context, TypedArray array, int year, int month) {
        super(context);
        this.year = year;
        this.month = month;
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

        // Today when this page is the current month, else the 1st.
        Calendar today = Calendar.getInstance();
        selectYear = year;
        selectMonth = month;
        // For example, opening this month's page on the 14th selects 14; any other month's page
        // selects 1.
        selectDay = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month ? today.get(Calendar.DAY_OF_MONTH) : 1;

        gestureDetector = new GestureDetector(context, new MonthGestureListener(this));
        // Marks and festivals come from the database; the loader redraws when done.
        new Thread(new MonthDataLoader(this)).start();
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

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    /**
     * Column of the 1st of the month, 0 = Sunday.
     */
    public int firstColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() first so no time-of-day fields carry in; DAY_OF_WEEK runs from 1 (Sunday) to 7,
        // so a month starting on a Wednesday gives 4 - 1 = column 3.
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public int dayCount() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // Between 28 and 31, with leap years handled by Calendar.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Selects the day under (x, y) and reports it; taps outside the month's days are ignored.
     */
    public static void handleTap(MonthView view, int x, int y) {
        // For example, with 100 by 80 pixel cells and the 1st in column 5, a tap at (250, 90) is
        // column 2, row 1, and day 7 + 2 - 5 + 1 = 5.
        int column = (int) (x / view.cellWidth);
        int row = (int) (y / view.cellHeight);
        int day = row * 7 + column - view.firstColumn() + 1;
        // column > 6 catches x at the right edge; day < 1 and day > dayCount() are the blank cells
        // before the 1st and after the last day.
        if (column > 6 || day < 1 || day > view.dayCount()) {
            return;
        }
        view.selectYear = view.year;
        view.selectMonth = view.month;
        view.selectDay = day;
        view.invalidate();
        if (view.onDateClickListener != null) {
            view.onDateClickListener.onDateClick(view.year, view.month, day);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The rest of a gesture reaches this view only if the detector returns true for the down
        // event.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellWidth = w / 7f;
        // Six rows fit any month: at most 6 blank cells before the 1st plus 31 days is 37 of the
        // 42 cells.
        cellHeight = h / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        int first = firstColumn();
        int days = dayCount();
        Paint.FontMetrics fm = dayPaint.getFontMetrics();
        // 38% of the smaller cell side; the schedule and festival dots are placed by the same
        // radius.
        float radius = Math.min(cellWidth, cellHeight) * 0.38f;
        for (int i = 0; i < days; i++) {
            int cell = first + i;
            float cx = (cell % 7 + 0.5f) * cellWidth;
            float cy = (cell / 7 + 0.5f) * cellHeight;
            boolean selected = selectYear == year && selectMonth == month && selectDay == i + 1;
            if (selected) {
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            dayPaint.setColor(selected ? 0xFFFFFFFF : (thisMonth && today.get(Calendar.DAY_OF_MONTH) == i + 1 ? todayColor : textColor));
            // ascent is negative and descent positive, so subtracting half their sum puts the
            // text's vertical centre at cy.
            canvas.drawText(String.valueOf(i + 1), cx, cy - (fm.ascent + fm.descent) / 2, dayPaint);
            // A dot shows for server tips and local marks alike; its colour depends only on
            // dayFinishTips.
            boolean marked = dayTips[i] || (scheduleMarks != null && scheduleMarks[i]);
            if (marked) {
                dotPaint.setColor(dayFinishTips[i] ? finishColor : tipColor);
                canvas.drawCircle(cx, cy + radius + dotRadius, dotRadius, dotPaint);
            }
            if (festivalIndexes != null && festivalIndexes[i] > 0) {
                // Only kinds above 0 get a dot: 1 uses the holiday colour and any other positive
                // kind grey, while 0 and -1 draw nothing.
                dotPaint.setColor(festivalIndexes[i] == 1 ? holidayColor : finishColor);
                canvas.drawCircle(cx + radius, cy - radius, dotRadius, dotPaint);
            }
        }
    }
}
