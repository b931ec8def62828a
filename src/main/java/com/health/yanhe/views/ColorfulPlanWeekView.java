/*
 * Draws one week row of the plan calendar. A selected day gets a ring drawn with mSelectedPaint, a
 * day with a scheme gets a small coloured dot on a white disc below the day's centre, and every
 * day gets its number. The base WeekView calls onPreviewHook before the cells are drawn. That hook
 * sets circleRadius, which sizes the ring and places the dot, so it must run before onDrawSelected
 * and onDrawScheme. dotPaint is shared by both dot layers and is recoloured on every call.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.health.yanhe.doctor.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ColorfulPlanWeekView extends WeekView {

    public Paint bgPaint = new Paint();
    /**
     * Paint for both layers of the scheme dot. Its colour is set again before each circle, so no
     * colour carries over from one day to the next.
     */
    public Paint dotPaint;

    /**
     * 绘制外环的圆形半径
     */
    public int circleRadius;

    /**
     * 标记圆点白色底圈半径
     */
    public float dotRadius;

    /**
     * 日程小圆点半径
     */
    public float schemeDotRadius;

    public ColorfulPlanWeekView(Context context) {
        super(context);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(0xfff0f0f0);
        bgPaint.setStrokeWidth(AutoSizeUtils.dp2px(getContext(), 3));
        // dotRadius (6 dp) is twice schemeDotRadius (3 dp), so the white disc shows as a ring
        // around the coloured dot, as wide as the dot's own radius.
        dotRadius = AutoSizeUtils.dp2px(context, 6);
        AutoSizeUtils.dp2px(getContext(), 3);
        schemeDotRadius = AutoSizeUtils.dp2px(context, 3);
        setBackgroundResource(R.drawable.plan_calendar_bg);
    }

    /**
     * 绘制选择的日历
     *
     * @param canvas        canvas
     * @param calendar      日历
     * @param x             日历Card x起点坐标
     * @param hasScheme     是否有标记
     * @return 固定返回 true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // x is the left edge of this day's cell, so half the item width is added to reach its
        // centre. y is half the row height because a week view is a single row.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // 绘制选中外环
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        // Returning true lets the base WeekView still call onDrawScheme for a selected day, so its
        // dot appears under the ring.
        return true;
    }

    @Override
    public void onPreviewHook() {
        // Two fifths of the shorter cell side, with the integer division done first: for a 123 x
        // 150 px cell, 123 / 5 = 24 and 24 * 2 = 48.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * 绘制标记的事件日历
     *
     * @param canvas      canvas
     * @param calendar    日历
     * @param x           日历Card x起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    	int cx = x + mItemWidth / 2;
    	int cy = mItemHeight / 2;
        // 先画白色底圈
        dotPaint.setColor(Color.WHITE);
        // The dot centre sits just below the ring. With mItemHeight 150 (cy 75), circleRadius 48
        // and schemeDotRadius 6 px, y = 75 + 48 + 3 = 126.
        canvas.drawCircle(cx, cy + circleRadius + schemeDotRadius / 2, dotRadius, dotPaint);

        dotPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // schemeColor comes from each Calendar entry, so every day's dot takes its own colour over
        // the white disc drawn before it.
        dotPaint.setColor(calendar.schemeColor);
        canvas.drawCircle(cx, cy + circleRadius + schemeDotRadius / 2, schemeDotRadius, dotPaint);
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
        // Integer division lifts the baseline slightly: with mItemHeight = 160 the shift is -10.
        int top = -mItemHeight / 16;
        // A selected day uses the current-day paint when it is today and the selected paint
        // otherwise. Unselected days are split only by whether they fall in the current month, and
        // the scheme flag plays no part in the choice.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.day),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay ? mCurDayTextPaint : mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.day), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
