/*
 * Binds the base chart view to blood-pressure data: string labels, each Y value a pair of
 * integers. It uses style resource 0 and a zero minimum item width.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;

import com.health.yanhe.views.data.BloodPressureData;

public class textChartView extends BaseChartView<String, Pair<Integer, Integer>, BloodPressureData> {
    public textChartView(Context context) {
        super(context);
    }

    @Override
    public int getDefStyle() {
        return 0;
    }

    @Override
    public void drawItem(Canvas canvas, int valuePosition) {

    }



    @Override
    public int getMinItemWidth() {
        return 0;
    }
}
