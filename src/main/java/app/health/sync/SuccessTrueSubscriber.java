package app.health.sync;

import i.a.u;
import i.a.w;

/**
 * Emits true at once. The task passed to the constructor is not kept.
 */
public class SuccessTrueSubscriber implements w<Boolean> {
    public SuccessTrueSubscriber(ReadSingleHeatTask task) {

    }

    @Override
    public void a(u<Boolean> emitter) throws Exception {
        emitter.onSuccess(true);
    }
}
