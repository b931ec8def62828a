package app.tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A task that runs a Runnable, or that waits for messages: register the message ids, start(), and
 * onMessage is called for each of them sent through AsyncRunner.post(int) until stop().
 */
public class Task implements Runnable {
    private static final List<Task> started = new CopyOnWriteArrayList<>();
    private final Runnable runnable;
    private int[] ids = new int[0];

    public Task() {
        this(null);
    }

    public Task(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }

    public void register(int[] ids) {
        this.ids = ids;
    }

    public void start() {
        started.add(this);
    }

    public void stop() {
        started.remove(this);
    }

    public void onMessage(int what, Object msg) {
    }

    static void send(int what, Object msg) {
        for (Task task : started) {
            for (int id : task.ids) {
                if (id == what) {
                    task.onMessage(what, msg);
                }
            }
        }
    }
}
