package app.tasks;

/**
 * A task: execute() does the work. execute(queue) runs it on the worker thread of that name
 * ("syncData"), after the tasks queued there before. Once execute() has returned, callback gets
 * the result given to finish, on the main thread.
 */
public class Task2 implements Runnable {
    public String taskName;
    public int taskFlag;
    public Callback callback;
    private Object result;

    public void execute() {
    }

    public void execute(String queue) {
        AsyncRunner.queue(queue).post(this);
    }

    @Override
    public void run() {
        execute();
        AsyncRunner.postMain(() -> {
            if (callback != null) {
                callback.onResult(this, result);
            }
        });
    }

    /** Sets the result callback gets; a later call replaces it. */
    public void finish(Object result) {
        this.result = result;
    }

    public static class Callback {
        public void onResult(Task2 task, Object result) {
            onSuccess(task, result);
        }

        public void onSuccess(Task2 task, Object result) {
        }
    }
}
