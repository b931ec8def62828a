package app.health.sync;

import com.health.yanhe.fragments.DataBean.BloodPressure;

import i.a.a0.f_2;

import java.util.List;

/**
 * Receives the parsed blood pressure list, which is already saved when it arrives.
 */
public class SyncListConsumer implements f_2<List<BloodPressure>> {
    public SyncListConsumer(BloodPressureHistoryTask bloodPressureHistoryTask) {
    }

    @Override
    public void a(List<BloodPressure> bloodPressures) throws Exception {

    }
}
