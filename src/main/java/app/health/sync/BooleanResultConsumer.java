package app.health.sync;

import i.a.a0.f_2;

/**
 * Subscriber for a Boolean result tied to a ReadSingleHeatTask.
 */
public class BooleanResultConsumer implements f_2<Boolean> {
    public BooleanResultConsumer(ReadSingleHeatTask singleHeatTask) {
    }

    @Override
    public void a(Boolean aBoolean) throws Exception {

    }
}
