/*
 * Gives the heat history Single a success callback to subscribe with; accept receives the parsed
 * list and takes no action on it.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.HistoryHeatData;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HeatHistoryConsumer implements Consumer<List<HistoryHeatData>> {
    public HeatHistoryConsumer(HeatHistorySyncTask heatHistorySyncTask) {
    }

    @Override
    public void accept(List<HistoryHeatData> finalList) throws Exception {
        // Records are already stored and uploaded by HeatHistoryObservable
    }
}
