package app.tasks;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs work off the main thread on named worker threads, each working through its queue in order,
 * and on the main thread.
 */
public class AsyncRunner {
    private static final Map<String, Handler> queues = new HashMap<>();

    /** The worker thread called name; it has a looper, so its work may show toasts. */
    public static synchronized Handler queue(String name) {
        Handler handler = queues.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
            queues.put(name, handler);
        }
        return handler;
    }

    /** Runs runnable on the background worker after what was posted there before. */
    public static void post(Runnable runnable) {
        queue("AsyncRunner").post(runnable);
    }

    public static void postMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Sends message what to the started tasks registered for it. */
    public static void post(int what) {
        Task.send(what, null);
    }
}
