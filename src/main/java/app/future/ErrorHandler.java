/*
 * Callback that receives the failure of a pipeline stage or request.
 */
package app.future;

public interface ErrorHandler {
    void onError(Throwable exception);
}
