/*
 * Defines one sync step and the context it receives; a step continues the run with proceed or ends
 * it with abort.
 */
package app.device.sync;

/**
 * 任务步骤
 */
public interface TaskStep {
    String TAG = initTag();

    static String initTag() {
        return "b";
    }

    void execute(TaskContext taskChain);

    /**
     * 任务步骤上下文
     */
    interface TaskContext {
        void abort();

        void proceed(SyncParams task);

        SyncParams getTask();
    }
}
