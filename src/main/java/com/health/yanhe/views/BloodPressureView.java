/*
 * Plots each reading as a Pair of a low value (first) and a high value (second). Each reading
 * shows as a pale band between two outlined markers, and each marker is blue inside its normal
 * range and red outside it. The base class gives x and the low marker's y. The high marker sits
 * above it by the difference of the values times the unit height. The item's touch rect covers
 * both markers and the band.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;

import com.health.yanhe.doctor.R;

import d.z.d0;

import java.util.Locale;

/**
 * 血压View
 */
public class BloodPressureView extends BaseChartViewBOBP {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int strokeWidth = d0.d(getContext(), 2);
    public int barWidth = d0.d(getContext(), 30);
    public int barHeight = d0.d(getContext(), 6);
    public int cornerRadius = d0.d(getContext(), 3);

    public int minItemWidth = d0.d(getContext(), 30);

    public BloodPressureView(Context context) {
        super(context);
    }

    public BloodPressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BloodPressureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getDefStyle() {
        return R.style.def_blood_pressure_style;
    }

    @Override
    public int computeYScale(Object val, int firstItem, int lastItem) {
        // Only the low value drives the y scale; drawItem places the high marker relative to it.
        return ((Pair<Integer, Integer>) val).first - firstItem;
    }

    @Override
    public int getMinItemWidth() {
        return minItemWidth;
    }

    @Override
    public String formatY(Object value) {
        // The high value is shown first, so Pair(80, 120) reads "120/80".
        Pair<Integer, Integer> bpData = (Pair<Integer, Integer>) value;
        return bpData.second + "/" + bpData.first;
    }

    @Override
    public void drawItem(Canvas canvas, int index) {
        Pair<Integer, Integer> dotValue = (Pair<Integer, Integer>) data.mYValue.get(index);
        float xPosition = getXPosition(index);
        float yPositionLow = getYPosition(index);
        // With a unit height of 4 and Pair(80, 120), the high marker sits 160 pixels above the low
        // one.
        float yPositionHigh = yPositionLow - getUnitHeight() * (dotValue.second - dotValue.first);

        // A zero low value draws nothing, and so does any negative coordinate.
        if (xPosition < 0 || yPositionLow < 0 || yPositionHigh < 0 || dotValue.first == 0) {
            return;
        }

        // the normal ranges depend on the device language
        boolean isChinese = Locale.getDefault().getLanguage().equals("zh");
        // For Pair(85, 135) with language zh, both values are in range and blue. Otherwise 85
        // exceeds 80 and 135 exceeds 130, so both are red.
        boolean normalLow = isChinese ? dotValue.first >= 60 && dotValue.first <= 90
                : dotValue.first >= 60 && dotValue.first <= 80;
        int lowColor = normalLow ? 0xFF0094FF : 0xFFFF6E6E;
        boolean normalHigh = Locale.getDefault().getLanguage().equals("zh")
                ? dotValue.second >= 90 && dotValue.second <= 140
                : dotValue.second >= 90 && dotValue.second <= 130;
        int highColor = normalHigh ? 0xFF0094FF : 0xFFFF6E6E;

        // The band is drawn first so the outlined markers sit on top of it.
        paint.setColor(0xFFE7F4FE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(xPosition - barWidth / 2, yPositionLow + barHeight / 2, xPosition + barWidth / 2,
                yPositionHigh - barHeight / 2, paint);

        paint.setColor(lowColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(xPosition - barWidth / 2, yPositionLow - barHeight / 2, xPosition + barWidth / 2,
                yPositionLow + barHeight / 2, cornerRadius, cornerRadius, paint);

        paint.setColor(highColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(xPosition - barWidth / 2, yPositionHigh + barHeight / 2, xPosition + barWidth / 2,
                yPositionHigh - barHeight / 2, cornerRadius, cornerRadius, paint);

        // The rect spans from the top of the high marker to the bottom of the low one.
        RectF rectF = getPointRect(index);
        rectF.set(xPosition - barWidth / 2, yPositionHigh - barHeight / 2,
                xPosition + barWidth / 2, yPositionLow + barHeight / 2);
    }
}
