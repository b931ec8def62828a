package app.health.sync;

import i.a.a0.f_2;

import java.util.List;

/**
 * Consumer for the emitted step-history list. The constructor argument is not retained.
 */
public class ListConsumer implements f_2 {
    public ListConsumer(StepRateReadTask task) {

    }

    @Override
    public void a(Object o) throws Exception {
        List objects = (List) o;
    }
}
