/*
 * Chainable asynchronous result: each method registers a timeout, callback or decoder and returns
 * a pipeline to keep chaining on.
 */
package app.future;

public interface Pipeline<T> {
    Pipeline<T> timeout(long millseconds);
    Pipeline<T> onComplete(Action action);
    Pipeline<T> onError(ErrorHandler errorHandler);
    <D> Pipeline<D> flatMap(Mapper<T, D> decoder);
    <D> Pipeline<D> map(ResultDecoder<T, D> decoder);
    Pipeline<T> subscribe(SuccessHandler<T> successHandler);
}
