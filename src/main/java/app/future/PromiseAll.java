/*
 * Combines a list of pipelines into one Promise of their results, kept in input order rather than
 * in order of completion. Each pipeline gets an error handler that rejects results on the first
 * failure only, and a success handler that stores its value at its index. The promise resolves
 * once every pipeline has succeeded, and at once, with an empty list, when no pipelines are given.
 */
package app.future;

import com.pacewear.future.Promise;

import java.util.ArrayList;
import java.util.List;

public class PromiseAll<T> {
    public final Promise<List<T>> results = new Promise<>();

    public PromiseAll(List<Pipeline<T>> pipeline) {
        final int total = pipeline.size();

        final List<T> collected = new ArrayList<>(total);


        if (total > 0) {
            for (int i = 0; i < total; ++i) {
                final int index = i;
                final Pipeline<T> pline = pipeline.get(i);
                // Pre-filling with null lets set(index) work when later pipelines finish first.
                collected.add(null);

                pline.onError(new ErrorHandler() {
                    @Override
                    public void onError(Throwable error) {
                        // Only the first error rejects; later errors are ignored.
                        if (!failed) {
                            failed = true;

                            results.reject(error);
                        }
                    }
                });

                pline.subscribe(new SuccessHandler<T>() {
                    @Override
                    public void onSuccess(T result) {
                        collected.set(index, result);
                        ++completed;

                        // Resolves on the last success, whatever the order; if three pipelines
                        // finish 2, 0, 1, the list resolves after pipeline 1, still ordered 0, 1,
                        // 2.
                        if (completed == total) {
                            results.resolve(collected);
                        }
                    }
                });
            }
        } else {
            // An empty input resolves at once with an empty list.
            results.resolve(collected);
        }
    }

    /**
     * Shared by all the handlers that the constructor creates.
     */
    public boolean failed = false;
    public int completed = 0;
}
