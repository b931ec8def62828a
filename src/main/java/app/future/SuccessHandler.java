/*
 * Callback that receives the successful result of a pipeline or request.
 */
package app.future;

public interface SuccessHandler<T> {
    void onSuccess(T result);
}
