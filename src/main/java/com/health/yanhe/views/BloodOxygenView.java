/*
 * Plots each integer sample of the chart data as a hollow circle and records the circle's bounds
 * as that item's touch rect. A circle is blue when its value is 95 to 99 and red otherwise. The
 * base class supplies positions, style and data; this class supplies the item width, the y scale
 * and the drawing.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.health.yanhe.doctor.R;

import d.z.d0;

/**
 * 血氧View
 */
public class BloodOxygenView extends BaseChartViewBOBP {
    public Paint dotPaint;
    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * context here.
     */
    public int dotRadius = d0.d(getContext(), 6);
    public int minItemWidth = d0.d(getContext(), 6);

    public BloodOxygenView(Context context) {
        super(context);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(d0.d(getContext(), 2));
    }

    public BloodOxygenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(d0.d(getContext(), 2));
    }

    public BloodOxygenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(d0.d(getContext(), 2));
    }

    @Override
    public int getDefStyle() {
        return R.style.def_blood_oxygen_style;
    }

    @Override
    public int computeYScale(Object val, int firstItem, int lastItem) {
        // The scale is the value's offset from firstItem; with firstItem 90, a sample of 97 gives
        // 7.
        return (int)val - firstItem;
    }

    @Override
    public int getMinItemWidth() {
        return minItemWidth;
    }

    @Override
    public void drawItem(Canvas canvas, int index) {
        Integer value = (Integer) data.mYValue.get(index);
        // A zero sample draws nothing and leaves its touch rect unchanged.
        if (value == 0){
            return;
        }
        float xPosition = getXPosition(index);
        float yPosition = getYPosition(index);

        // A negative coordinate on either axis stops drawing for this item.
        if (xPosition < 0 || yPosition < 0) {
            return;
        }
        boolean range = value >= 95 && value <= 99;
        dotPaint.setColor(range ? 0xFF0094FF : 0xFFFF6E6E);
        canvas.drawCircle(xPosition, yPosition, dotRadius, dotPaint);

        // The circle's bounds, a square of side twice dotRadius, are written into the rect from
        // getPointRect.
        RectF rectF = getPointRect(index);
        rectF.set(xPosition - dotRadius, yPosition - dotRadius,
                xPosition + dotRadius, yPosition + dotRadius);
    }
}
