/*
 * Runs a list of TaskStep objects in order. Each step receives a fresh TaskChain that points at
 * the next index and shares the same list and task. abort empties that shared list, so a later
 * proceed from any chain object finds nothing to run; the list must therefore be mutable.
 */
package app.device.sync.task;

import android.util.Log;

import app.device.sync.SyncParams;
import app.device.sync.TaskStep;
import app.tasks.AsyncRunner;

import java.util.List;

public class TaskChain implements TaskStep.TaskContext {
    public final List<TaskStep> steps;
    public int index;
    public final SyncParams task;

    public TaskChain(List<TaskStep> steps, int index, SyncParams task) {
        this.steps = steps;
        this.index = index;
        this.task = task;
    }

    @Override
    public void abort() {
        // Clearing the shared list stops every outstanding chain object at once.
        this.steps.clear();
        if (task.fragment != null) {
            AsyncRunner.postMain(() -> {
                task.fragment.setupViews();
            });
        }
        Log.e("w", "task abort");
    }

    @Override
    public SyncParams getTask() {
        return task;
    }

    @Override
    public void proceed(SyncParams task) {
        // Example: with three steps, the chain at index 0 runs step 0 with a chain at index 1,
        // while the chain at index 3 only logs.
        if (steps.size() > this.index) {
            TaskStep process = steps.get(this.index);
            process.execute(new TaskChain(this.steps, this.index + 1, task));
        } else {
            Log.e("w", "task no proceed");
        }
    }
}
