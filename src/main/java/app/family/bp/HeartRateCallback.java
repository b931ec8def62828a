package app.family.bp;

import app.heart.chart.HeartChartAdapter;

public class HeartRateCallback implements HeartChartAdapter.DataSource {

    public final HeartRateFragment fragment;

    public HeartRateCallback(HeartRateFragment fragment) {
        this.fragment = fragment;
    }
}
