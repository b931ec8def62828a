package app.device.future;

import app.future.Pipeline;

/**
 * What BleFuture.then continues with: the pipeline whose result replaces the first one's.
 */
public class Continuation<T, D> {
    public final Pipeline<D> next;

    public Continuation(Pipeline<D> next) {
        this.next = next;
    }
}
