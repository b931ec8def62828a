/*
 * Consumer of a Boolean result whose constructor and accept both ignore their arguments and do
 * nothing.
 */
package app.health.sync;

import io.reactivex.functions.Consumer;

public class BooleanResultConsumer implements Consumer<Boolean> {
    public BooleanResultConsumer(ReadSingleHeatTask singleHeatTask) {
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {

    }
}
