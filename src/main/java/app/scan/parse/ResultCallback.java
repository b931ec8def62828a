/*
 * Generic two-way result: onSuccess carries the data and onError carries the failure.
 */
package app.scan.parse;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(Throwable err);
}
