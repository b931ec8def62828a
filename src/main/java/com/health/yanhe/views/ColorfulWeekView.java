package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Week row that draws the same filled circle behind both selected days and days with a scheme,
 * using different paints.
 */
public class ColorfulWeekView extends WeekView {

    /**
     * 选中背景的半径
     */
    public int circleRadius;

    public ColorfulWeekView(Context context) {
        super(context);
    }

    @Override
    public boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + u / 2;
        int cy = t / 2;
        canvas.drawCircle(cx, cy, circleRadius, m);
        return true;
    }

    @Override
    public void f() {
        // Both circle kinds share this radius. Integer maths gives 97 → 19 → 38, so the value is
        // rounded down before doubling.
        circleRadius = Math.min(u, t) / 5 * 2;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x) {
        int cx = x + u / 2;
        int cy = t / 2;
        canvas.drawCircle(cx, cy, circleRadius, l);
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
    public void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + u / 2;
        // The baseline is shifted up by t / 16, truncated, e.g. -10 when t is 160.
        int top = -t / 16;
        // Selection wins over scheme, and scheme wins over the plain style, so a selected scheme
        // day uses the selected paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.day),
                    cx,
                    v + top,
                    calendar.isCurrentDay ? p : o);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.day), cx,
                    v + top,
                    calendar.isCurrentDay ? p : calendar.isCurrentMonth ? n : n);

        } else {
            canvas.drawText(String.valueOf(calendar.day), cx,
                    v + top,
                    calendar.isCurrentDay ? p : calendar.isCurrentMonth ? b : b);
        }
    }
}
