/*
 * Success consumer for the Single built in StepRateReadTask. It receives StepHistorySubscriber's
 * list and only casts it.
 */
package app.health.sync;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ListConsumer implements Consumer {
    public ListConsumer(StepRateReadTask task) {

    }

    @Override
    public void accept(Object o) throws Exception {
        List objects = (List) o;
    }
}
