/*
 * Draws the bar background of a chart, one light rectangle per data index, from the chart's top
 * line to its bottom line, over the axis layout that BaseChartView provides. Every constructor
 * turns off the fence and the short lines and asks for evenly spaced items, so getAverageWidth
 * gives each index an equal slot and getXPosition gives its centre. drawItem is called per index,
 * and a layout attribute read into drawMode can turn every bar off.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.data.BaseData;
import com.health.yanhenew.R.styleable;

import g.l.a.ui.listeners.heat.HeatSingleValues;

public class ColumnarChartView extends BaseChartView<String, HeatSingleValues, BaseData<String, HeatSingleValues>> {
    // 决定绘制的样式
    public int drawMode;

    public Paint barPaint;

    public int startIndex;
    public int endIndex;
    public int middleIndex;

    public ColumnarChartView(Context context) {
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

    public ColumnarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNeedFence(false);
        setNeedShortLine(false);
        setAverageDistribution(true);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        startIndex = -1;
        endIndex = -1;
        middleIndex = -1;
        TypedArray tta = context.obtainStyledAttributes(attrs, styleable.chartview);
        // Index 0 of the chartview styleable, default 0. Only this constructor reads it, so views
        // built by the other constructors keep mode 0 and draw bars. Mode 1 makes drawItem return
        // before drawing anything.
        drawMode = tta.getInt(0, 0);
        tta.recycle();
    }

    public ColumnarChartView(Context context, AttributeSet attrs, int defStyle) {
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
        // Returns false for every touch, so this view handles no chart clicks.
        return false;
    }


    @Override
    public void drawItem(Canvas canvas, int index) {
        // Throws if index is not a valid position in data.mYValue, so callers may pass only
        // indexes inside the data.
        HeatSingleValues pointValue = data.mYValue.get(index);
        float xAxisInterval = getAverageWidth();
        // The gap kept on each inner side of a bar, one tenth of the slot width.
        float radius = xAxisInterval / 10;
        float middle_x = getXPosition(index);
        //底部无数据区域
        float bottom_y = getBottomLineY();
        //顶部无数据区域
        float top_y = getTopLineY();

        if (drawMode == 1) {
            return;
        }

        barPaint.setColor(0xFFFAF8FF);
        float left;
        // The first bar stretches left to the padding edge instead of starting half a slot before
        // its centre.
        if (index == 0) {
            left = getPaddingLeft();
        } else {
            // With a slot of 100 and a centre of 250: left = 250 - 50 + 10 = 210 and right = 250 +
            // 50 - 10 = 290, leaving a 20 px gap to each neighbour.
            left = middle_x - xAxisInterval / 2 + radius;
        }
        float right;
        // Only the last bar runs the full half slot to its right, with no gap.
        if (index == getYValue().size() - 1) {
            right = middle_x + xAxisInterval / 2;
        } else {
            right = middle_x + xAxisInterval / 2 - radius;
        }
        float top = getTopLineY();
        float bottom = getBottomLineY();
        canvas.drawRect(left, top, right, bottom, barPaint);

    }
}
