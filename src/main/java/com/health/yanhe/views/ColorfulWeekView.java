/*
 * Draws one calendar week row in which a selected day and a day with a scheme are each shown as a
 * filled circle of the same radius, with the day number on top. onPreviewHook sets circleRadius
 * before the base WeekView draws the cells. onDrawText picks a text paint from the day's
 * selection, scheme and current-day state.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ColorfulWeekView extends WeekView {

    /**
     * 选中背景的半径
     */
    public int circleRadius;

    public ColorfulWeekView(Context context) {
        super(context);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Uses the same centre and radius as onDrawScheme, so the selected circle and the scheme
        // circle overlap exactly.
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        // true lets the base view also draw the scheme circle for a selected day.
        return true;
    }

    @Override
    public void onPreviewHook() {
        // Two fifths of the shorter cell side after integer division: min(100, 140) = 100 gives
        // 100 / 5 * 2 = 40.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSchemePaint);
    }

    /**
     * 绘制文本
     * @param canvas
     * @param calendar
     * @param x
     * @param hasScheme
     * @param isSelected
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The baseline is shifted up by mItemHeight / 16, truncated, e.g. -10 when it is 160.
        int top = -mItemHeight / 16;
        // Today always uses mCurDayTextPaint. Otherwise selected days use mSelectTextPaint,
        // schemed days mSchemeTextPaint and all others mCurMonthTextPaint. Days outside the
        // current month get no paint of their own.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.day),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay ? mCurDayTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.day), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay ? mCurDayTextPaint : calendar.isCurrentMonth ? mSchemeTextPaint : mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.day), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay ? mCurDayTextPaint : calendar.isCurrentMonth ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }
}
