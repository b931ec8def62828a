package app.health.sync;

import i.a.a0.f_2;

/**
 * Final subscriber for blood oxygen processing. The constructor argument and the emitted list are
 * both ignored.
 */
public class BloodOxygenSuccessConsumer implements f_2 {

    public BloodOxygenSuccessConsumer(BloodOxygenSyncTask bloodOxygenSyncTask) {

    }

    @Override
    public void a(Object obj) throws Exception {
        // nothing to do with the emitted records
    }
}
