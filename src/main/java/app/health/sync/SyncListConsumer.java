/*
 * Success consumer for the blood-pressure list emitted by BloodPressureSyncSource; the constructor
 * and accept ignore their arguments, so the list is dropped.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.BloodPressure;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SyncListConsumer implements Consumer<List<BloodPressure>> {
    public SyncListConsumer(BloodPressureHistoryTask bloodPressureHistoryTask) {
    }

    @Override
    public void accept(List<BloodPressure> bloodPressures) throws Exception {

    }
}
