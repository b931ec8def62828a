package app.health.sync;

import io.reactivex.functions.Consumer;

/**
 * Final subscriber for sleep processing. The constructor argument and the emitted list are both
 * ignored.
 */
public class SleepSuccessConsumer implements Consumer {

    public SleepSuccessConsumer(SleepHistoryTask sleepHistoryTask) {

    }

    @Override
    public void accept(Object obj) throws Exception {
        // nothing to do with the emitted records
    }
}
