/*
 * Stores a page reply in its PageFetchTaskV2, clears any earlier error and releases the request
 * semaphore, waking the fetch loop that is blocked on it.
 */
package app.device.parser;

import app.future.SuccessHandler;

import org.msgpack.value.Value;

public class PageFetchResultHandler implements SuccessHandler<Value> {
    public final PageFetchTaskV2 task;

    public PageFetchResultHandler(PageFetchTaskV2 task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Value data) {
        task.result = data;
        task.error = null;
        task.request.lock.release();
    }
}
