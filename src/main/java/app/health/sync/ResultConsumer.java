package app.health.sync;

import i.a.a0.f_2;

import java.util.List;

public class ResultConsumer implements f_2 {
    public ResultConsumer(HeartRateHistoryTask heartRateHistoryTask) {
    }

    @Override
    public void a(Object result) throws Exception {
        List<Integer> dataResult = (List) result;

    }
}
