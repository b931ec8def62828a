/*
 * Records a page request's failure in its PageFetchTask and releases the request semaphore, so the
 * waiting fetch loop wakes and returns that error.
 */
package app.device.parser;

import app.future.ErrorHandler;

public class FetchErrorHandler implements ErrorHandler {
    public final PageFetchTask task;

    public FetchErrorHandler(PageFetchTask task) {
        this.task = task;
    }

    @Override
    public void onError(Throwable exception) {
        task.result = null;
        task.error = exception;
        task.request.lock.release();
    }
}
