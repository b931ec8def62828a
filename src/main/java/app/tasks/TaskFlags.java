package app.tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The task name registered for each task flag.
 */
public class TaskFlags {
    public static final Map<Integer, String> names = new ConcurrentHashMap<>();

    public static void register(int taskFlag, String taskName) {
        names.put(taskFlag, taskName);
    }
}
