package app.health.sync;

import com.health.yanhe.fragments.DataBean.HistoryHeatData;

import i.a.a0.f_2;

import java.util.List;

/**
 * Final subscriber for HeatHistoryObservable. The constructor argument is not kept.
 */
public class HeatHistoryConsumer implements f_2<List<HistoryHeatData>> {
    public HeatHistoryConsumer(HeatHistorySyncTask heatHistorySyncTask) {
    }

    @Override
    public void a(List<HistoryHeatData> finalList) throws Exception {
        // Records are already stored and uploaded by HeatHistoryObservable
    }
}
