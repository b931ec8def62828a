/*
 * Records a page request's failure in its PageFetchTaskV2 and releases the request semaphore, so
 * the waiting fetch loop wakes and returns that error.
 */
package app.device.parser;

import app.future.ErrorHandler;

public class PageFetchErrorHandler implements ErrorHandler {
    public final PageFetchTaskV2 task;

    public PageFetchErrorHandler(PageFetchTaskV2 task) {
        this.task = task;
    }

    @Override
    public void onError(Throwable exception) {
        task.result = null;
        task.error = exception;
        task.request.lock.release();
    }
}
