// Stand-in for haibin CalendarView (com.haibin:calendarview) WeekView: draws one week row through
// the subclass's hooks (selected mark, scheme mark, day text).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    /**
     * Unlike the library's WeekView, no onLoopStart hook runs before each day.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth + getPaddingLeft();
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = isSelected(calendar);
            boolean drawScheme = !isSelected;
            if (isSelected) drawScheme = onDrawSelected(canvas, calendar, x, hasScheme);
            if (hasScheme && drawScheme) {
                prepareScheme(calendar);
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    Calendar getIndex(float x, float y) {
        if (mItemWidth == 0) return null;
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        return col >= 0 && col < 7 && col < mItems.size() ? mItems.get(col) : null;
    }

    /** Draws the selected day's mark; true also draws its scheme mark. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
