/*
 * Chain step that either proceeds immediately or first runs a battery-level task and proceeds from
 * its success callback.
 */
package app.device.sync.task

import app.device.sync.TaskStep
import app.health.sync.BatteryLevelTask
import app.tasks.Task2
import app.util.DataSyncUtils
import app.util.DeviceDataViewModel.ViewModelHolder

/**
 * 设备同步任务：按需先读取设备电量，再继续后续同步
 */
class DeviceSyncTask : TaskStep {
    override fun execute(chain: TaskStep.TaskContext) {
        // Ids starting with "55006", or devices that DataSyncUtils reports as supported, skip the
        // battery read.
        if (chain.task.deviceId.startsWith("55006") || DataSyncUtils.isSupportedDevice()) {
            chain.proceed(chain.task)
        } else {
            val task = BatteryLevelTask()
            task.callback =
                DeviceSyncCallback(chain)
            task.execute("syncData")
        }
    }

    class DeviceSyncCallback(private val chain: TaskStep.TaskContext?) : Task2.Callback() {
        override fun onSuccess(task: Task2, data: Any?) {
            if (data != null) {
                // Non-null data is cast to Int, stored as syncCount and published as statusCode.
                chain?.task?.syncCount = data as Int
                ViewModelHolder.instance.statusCode.value = data as Int
            }
            chain!!.proceed(chain.task)
        }
    }

}
