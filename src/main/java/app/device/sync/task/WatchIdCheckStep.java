/*
 * Stops the chain when the task's device id is null or empty, since later steps filter scans by it
 * and key stored addresses by it; otherwise passes the task on.
 */
package app.device.sync.task;

import android.text.TextUtils;
import android.util.Log;

import app.device.sync.SyncParams;
import app.device.sync.TaskStep;

public class WatchIdCheckStep implements TaskStep {
    @Override
    public void execute(TaskContext chain) {
        SyncParams task = chain.getTask();
        if (TextUtils.isEmpty(task.deviceId)) {
            Log.d(TAG, "no watch id");
            chain.abort();
        } else {
            chain.proceed(task);
        }
    }
}
