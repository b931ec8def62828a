/*
 * Implements a one-shot result pipeline. settle stores the first value or error and runs the
 * handlers queued so far, and handlers added afterwards run at once. map, flatMap and then each
 * return a new BleFuture that this one settles, so an error passes down the chain unchanged.
 * Promise.callbackLooper is read anew on each dispatch and timeout.
 */
package app.device.future;

import android.os.Handler;
import android.os.Looper;

import com.pacewear.future.Promise;

import app.future.Action;
import app.future.ErrorHandler;
import app.future.Mapper;
import app.future.Pipeline;
import app.future.ResultDecoder;
import app.future.SuccessHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * The future of a Promise. It settles once; handlers added before or after that run once, on
 * Promise.callbackLooper when one is set, else on the thread that settles or adds them.
 */
public class BleFuture<T> implements Pipeline<T> {
    private boolean done;
    private T value;
    private Throwable error;
    private final List<Object> handlers = new ArrayList<>();

    /** Settles with value, or with error when it is not null; later calls are ignored. */
    public void settle(T value, Throwable error) {
        final List<Object> pending;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.error = error;
            // The queue is copied and cleared inside the lock but run outside it. A handler can
            // therefore add handlers or settle chained futures without this lock held.
            pending = new ArrayList<>(handlers);
            handlers.clear();
        }
        dispatch(new Runnable() {
            @Override
            public void run() {
                for (Object handler : pending) {
                    call(handler);
                }
            }
        });
    }

    private void add(final Object handler) {
        synchronized (this) {
            // This check uses the same lock as settle. A handler is either queued and run with the
            // batch, or sees done and runs alone, so none is lost.
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        dispatch(new Runnable() {
            @Override
            public void run() {
                call(handler);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void call(Object handler) {
        // A SuccessHandler runs only without an error, and an ErrorHandler only with one. Any
        // other handler is treated as an Action and runs either way. If settle passes both a value
        // and an error, the value is never delivered. settle(null, null) counts as success with a
        // null value.
        if (handler instanceof SuccessHandler) {
            if (error == null) {
                ((SuccessHandler<T>) handler).onSuccess(value);
            }
        } else if (handler instanceof ErrorHandler) {
            if (error != null) {
                ((ErrorHandler) handler).onError(error);
            }
        } else {
            ((Action) handler).run();
        }
    }

    private static void dispatch(Runnable task) {
        Looper looper = Promise.callbackLooper;
        // With no looper set, or when already on that looper, the task runs inline. Otherwise it
        // is posted and runs after the caller returns.
        if (looper == null || looper == Looper.myLooper()) {
            task.run();
        } else {
            new Handler(looper).post(task);
        }
    }

    @Override
    public BleFuture<T> subscribe(SuccessHandler<T> successHandler) {
        add(successHandler);
        return this;
    }

    @Override
    public BleFuture<T> onError(ErrorHandler errorHandler) {
        add(errorHandler);
        return this;
    }

    @Override
    public BleFuture<T> onComplete(Action action) {
        add(action);
        return this;
    }

    /** Fails with a TimeoutException when not settled within the given time. */
    @Override
    public BleFuture<T> timeout(long millseconds) {
        // The timer is never cancelled. If the future settles first, the late settle is ignored.
        // Without a callback looper the timer runs on the main looper.
        Looper looper = Promise.callbackLooper != null ? Promise.callbackLooper : Looper.getMainLooper();
        new Handler(looper).postDelayed(new Runnable() {
            @Override
            public void run() {
                settle(null, new TimeoutException("no answer in " + millseconds + " ms"));
            }
        }, millseconds);
        return this;
    }

    @Override
    public <D> BleFuture<D> map(final ResultDecoder<T, D> decoder) {
        final BleFuture<D> next = new BleFuture<>();
        subscribe(new SuccessHandler<T>() {
            @Override
            public void onSuccess(T result) {
                D decoded;
                try {
                    // A decoder that throws fails next with that exception. An error of this
                    // future skips the decoder and is forwarded unchanged.
                    decoded = decoder.onResult(result);
                } catch (Throwable e) {
                    next.settle(null, e);
                    return;
                }
                next.settle(decoded, null);
            }
        });
        onError(new ForwardError(next));
        return next;
    }

    /** Like map; a decoded value that is itself a pipeline is followed to its result. */
    @Override
    @SuppressWarnings("unchecked")
    public <D> BleFuture<D> flatMap(Mapper<T, D> decoder) {
        final BleFuture<D> next = new BleFuture<>();
        map(decoder).subscribe(new SuccessHandler<D>() {
            @Override
            public void onSuccess(D result) {
                // A decoded Pipeline is followed, so next takes its later result or error. Any
                // other value settles next directly.
                if (result instanceof Pipeline) {
                    follow((Pipeline<D>) result, next);
                } else {
                    next.settle(result, null);
                }
            }
        }).onError(new ForwardError(next));
        return next;
    }

    /** Once this succeeds, takes the result of the continuation's pipeline. */
    public <D> BleFuture<D> then(final Continuation<T, D> continuation) {
        final BleFuture<D> next = new BleFuture<>();
        subscribe(new SuccessHandler<T>() {
            @Override
            public void onSuccess(T result) {
                // This result is dropped; success only triggers subscribing to the continuation's
                // pipeline, whose outcome settles next.
                follow(continuation.next, next);
            }
        });
        onError(new ForwardError(next));
        return next;
    }

    private static <D> void follow(Pipeline<D> source, final BleFuture<D> target) {
        source.subscribe(new SuccessHandler<D>() {
            @Override
            public void onSuccess(D result) {
                target.settle(result, null);
            }
        }).onError(new ForwardError(target));
    }

    private static class ForwardError implements ErrorHandler {
        private final BleFuture<?> target;

        ForwardError(BleFuture<?> target) {
            this.target = target;
        }

        @Override
        public void onError(Throwable exception) {
            target.settle(null, exception);
        }
    }
}
