/*
 * Draws one bar per sleep range, after putting the shared chart base into scope mode with no
 * fence, no short lines and no leading space. drawItem reads the range and its x position at the
 * same index from chartData and itemXPositions, so both must be indexed alike. Each bar's fill
 * color is set from that range before it is painted. Touch input is not consumed.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.data.SleepScopeData;

import g.c.a.a.a;
import app.core.ContextProvider;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HealthScopeChartView extends HealthBaseChartView<String, SleepScopeData.Range, SleepScopeData> {

    /**
     * The one fill paint used for every bar; drawItem overwrites its color for each item, so a
     * color set on it elsewhere does not last past the next bar.
     */
    public Paint barPaint;

    public HealthScopeChartView(Context context) {
        super(context);
        setScope(true);
        setNeedFence(false);
        setNeedShortLine(false);
        setNeedSpaceStart(false);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
    }

    public HealthScopeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScope(true);
        setNeedFence(false);
        setNeedShortLine(false);
        setNeedSpaceStart(false);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
    }

    public HealthScopeChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScope(true);
        setNeedFence(false);
        setNeedShortLine(false);
        setNeedSpaceStart(false);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawItem(Canvas canvas, int index) {
        SleepScopeData.Range range = chartData.mYValue.get(index);
        // When no x is stored for this index, -1 is used, so the bar's left edge lands at -1.52,
        // just off the left side.
        float x = itemXPositions.get(index) == null ? -1 : itemXPositions.get(index);
        float totalWidth = getTotalWidth();
        float unitHeight = AutoSizeUtils.dp2px(ContextProvider.getContext(), 20);
        // range.level is passed straight through as an ARGB color int, so it must hold a full
        // color value rather than a small index.
        barPaint.setColor(range.level);
        // The bar runs from 0 down to 20 dp in pixels. Its right edge is whatever a.d returns for
        // the total width, range.high, x and 0.25.
        canvas.drawRect(x - 0.52f, 0, a.d(totalWidth, range.high, x, 0.25f), AutoSizeUtils.dp2px(ContextProvider.getContext(), 20), barPaint);
    }

    @Override
    public int getMinItemWidth() {
        return 0; //No min item width
    }

    @Override
    public int getDefStyle() {
        return R.style.def_histogram_style;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the view takes no touch events, so after the first down event the
        // rest of the gesture goes to the parent.
        return false; //No-op
    }
}
