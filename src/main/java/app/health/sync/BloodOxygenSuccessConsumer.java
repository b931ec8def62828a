package app.health.sync;

import io.reactivex.functions.Consumer;

/**
 * Final subscriber for blood oxygen processing. The constructor argument and the emitted list are
 * both ignored.
 */
public class BloodOxygenSuccessConsumer implements Consumer {

    public BloodOxygenSuccessConsumer(BloodOxygenSyncTask bloodOxygenSyncTask) {

    }

    @Override
    public void accept(Object obj) throws Exception {
        // nothing to do with the emitted records
    }
}
