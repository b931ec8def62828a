// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) PieData: the data of a pie chart,
// one data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Holds one data set, without the library's ChartData sums and value bounds.
 */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getDataSetCount() {
        return dataSet == null ? 0 : 1;
    }

    public void setValueFormatter(ValueFormatter f) {
        dataSet.setValueFormatter(f);
    }

    public void setValueTextSize(float size) {
        dataSet.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }
}
