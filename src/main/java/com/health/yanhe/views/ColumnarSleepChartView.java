/*
 * Draws one white rectangle per data index across the chart's full height, inset by a tenth of a
 * slot from each neighbour, over the axes that BaseChartView lays out. Each constructor turns off
 * the fence and the short lines and asks for even distribution. That gives every index an equal
 * slot from getAverageWidth and a centre from getXPosition. There is no draw mode: drawItem paints
 * a bar for every index it is called with.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.data.BaseData;

import g.l.a.ui.listeners.heat.HeatSingleValues;

public class ColumnarSleepChartView extends BaseChartView<String, HeatSingleValues, BaseData<String, HeatSingleValues>> {

    public Paint barPaint;
    
    public int startIndex;
    public int endIndex;
    public int middleIndex;

    public ColumnarSleepChartView(Context context) {
        super(context);
        setNeedFence(false);
        setNeedShortLine(false);
        setAverageDistribution(true);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        startIndex = -1;
        endIndex = -1;
        middleIndex = -1;
    }

    public ColumnarSleepChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNeedFence(false);
        setNeedShortLine(false);
        setAverageDistribution(true);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        startIndex = -1;
        endIndex = -1;
        middleIndex = -1;
    }

    public ColumnarSleepChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNeedFence(false);
        setNeedShortLine(false);
        setAverageDistribution(true);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        startIndex = -1;
        endIndex = -1;
        middleIndex = -1;
    }

    @Override
    public int getMinItemWidth() {
        return 0;
    }

    @Override
    public int getDefStyle() {
        return R.style.def_histogram_style;
    }

    @Override
    public boolean onChartClick(MotionEvent event) {
        // Touches on the chart are never handled here; false is returned in every case.
        return false;
    }


    @Override
    public void drawItem(Canvas canvas, int index) {
        // Throws an out-of-range error if index is not a valid position in data.mYValue.
        HeatSingleValues pointValue = data.mYValue.get(index);
        float xAxisInterval = getAverageWidth();
        // The inner gap on each side is a tenth of the slot: a 60 px slot gives 6 px.
        float radius = xAxisInterval / 10;
        float middle_x = getXPosition(index);
        //底部无数据区域
        float bottom_y = getBottomLineY();
        //顶部无数据区域
        float top_y = getTopLineY();

        barPaint.setColor(Color.WHITE);
        float left;
        // Index 0 starts at the left padding, so the first bar fills the space up to the plot
        // edge.
        if (index == 0) {
            left = getPaddingLeft();
        } else {
            // With a slot of 60 and a centre of 90: left = 90 - 30 + 6 = 66 and right = 90 + 30 -
            // 6 = 114.
            left = middle_x - xAxisInterval / 2 + radius;
        }
        float right;
        // Only the final bar keeps its full right half slot, ending at centre + slot / 2.
        if (index == getYValue().size() - 1) {
            right = middle_x + xAxisInterval / 2;
        } else {
            right = middle_x + xAxisInterval / 2 - radius;
        }
        float top = getTopLineY();
        float bottom = getBottomLineY();
        // Each rectangle spans the full height from getTopLineY to getBottomLineY, whatever the
        // data value is.
        canvas.drawRect(left, top, right, bottom, barPaint);

    }

    public void setmDataType(int dataType) {
    }
}
