package app.health.sync;

import i.a.a0.f_2;

/**
 * Final subscriber for sleep processing. The constructor argument and the emitted list are both
 * ignored.
 */
public class SleepSuccessConsumer implements f_2 {

    public SleepSuccessConsumer(SleepHistoryTask sleepHistoryTask) {

    }

    @Override
    public void a(Object obj) throws Exception {
        // nothing to do with the emitted records
    }
}
