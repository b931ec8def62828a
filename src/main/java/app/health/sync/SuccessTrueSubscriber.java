/*
 * Single source that emits true at once. ReadSingleHeatTask subscribes it on the io scheduler; the
 * task argument is not stored.
 */
package app.health.sync;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class SuccessTrueSubscriber implements SingleOnSubscribe<Boolean> {
    public SuccessTrueSubscriber(ReadSingleHeatTask task) {

    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
        emitter.onSuccess(true);
    }
}
