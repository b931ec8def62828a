/*
 * First sync step: it marks the app config initialized and aborts the chain when no device name is
 * saved. Otherwise it runs the blood-oxygen and blood-pressure syncs and starts the device-config
 * task, whose success callback launches the remaining syncs.
 */
package app.device.sync.task

import android.util.Log
import app.core.PrefsUtils
import app.device.sync.TaskStep
import app.health.sync.BloodOxygenSyncStarter
import app.health.sync.BloodPressureSyncTask
import app.health.sync.DeviceConfigTask
import app.tasks.TaskGroup
import app.util.AppConfig

/**
 * 手表数据同步任务：先发起初始同步，其余同步在完成回调中继续
 */
class WatchDataSyncTask : TaskStep {
    override fun execute(chain: TaskStep.TaskContext) {
        Log.d("b", "start sync data")
        val appConfig = AppConfig.getInstance()
        // This is set before the device-name check, so it stays set even when the chain aborts.
        appConfig.initialized = true
        if (!PrefsUtils.hasDeviceName()) {
            chain.abort()
            Log.i("b", "SyncWatchData no id")
        } else {
            val taskGroup = TaskGroup()
            val starter = BloodOxygenSyncStarter()
            taskGroup.tasks.add(starter)
            val task = BloodPressureSyncTask()
            taskGroup.tasks.add(task)
            taskGroup.run()
            val deviceConfigTask = DeviceConfigTask()
            deviceConfigTask.execute("syncData")
            deviceConfigTask.callback = SyncCompleteCallback(this, chain)
        }
    }
}
