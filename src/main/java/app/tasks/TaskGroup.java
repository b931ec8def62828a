package app.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its tasks one after another on the calling thread. With a timeout (ms), no task is started
 * once that much time has passed.
 */
public class TaskGroup {
    public List<Runnable> tasks = new ArrayList<>();
    public long timeout;

    public void run() {
        long end = System.currentTimeMillis() + timeout;
        for (Runnable task : tasks) {
            if (timeout > 0 && System.currentTimeMillis() >= end) {
                break;
            }
            task.run();
        }
    }
}
