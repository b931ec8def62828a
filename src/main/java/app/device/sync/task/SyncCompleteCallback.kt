/*
 * Success callback that builds a task group of heart-rate, today-sport, history-heat, two data,
 * step-history and sleep syncs, and sometimes an HRV sync. It runs the group, then requests
 * location and starts a reference-normal task. The heart-rate variant depends on
 * HrvViewModel.connectionState, and the HRV sync depends on the saved device name.
 */
package app.device.sync.task

import android.text.TextUtils
import app.common.AppGlobals
import app.core.PrefsUtils
import app.device.sync.TaskStep
import app.health.sync.HeartRateSyncTask
import app.health.sync.HistoryHeatSyncStarter
import app.health.sync.HrvSyncTask
import app.health.sync.ReferenceNormalTask
import app.health.sync.SingleHeartRateSyncTask
import app.health.sync.SleepSyncTask
import app.health.sync.SyncDataTask
import app.health.sync.SyncDataTask2
import app.health.sync.SyncStepHistoryTask
import app.health.sync.TodaySportSyncStarter
import app.tasks.Task2
import app.tasks.TaskGroup
import app.ui.account.HrvViewModel
import app.util.WeatherUtils

class SyncCompleteCallback(
    private val owner: WatchDataSyncTask,
    private val chain: TaskStep.TaskContext
) : Task2.Callback() {
    override fun onSuccess(task: Task2, data: Any?) {
        val taskGroup = TaskGroup()
        // State 1 selects HeartRateSyncTask; any other value selects the single variant.
        if (HrvViewModel.connectionState == 1) {
            taskGroup.tasks.add(HeartRateSyncTask())
        } else {
            taskGroup.tasks.add(SingleHeartRateSyncTask())
        }
        taskGroup.tasks.add(TodaySportSyncStarter())
        taskGroup.tasks.add(HistoryHeatSyncStarter())
        taskGroup.tasks.add(SyncDataTask())
        taskGroup.tasks.add(SyncDataTask2())
        taskGroup.tasks.add(SyncStepHistoryTask())
        taskGroup.tasks.add(SleepSyncTask())
        val deviceName = PrefsUtils.get(AppGlobals.context, "deviceName", "") as String
        var flag = false
        if (!TextUtils.isEmpty(deviceName)) {
            // flag ends true only if the saved name contains some pending-delete entry; an empty
            // name skips the scan, and a null entry throws.
            for (deleteDevice in AppGlobals.pendingDeletes) {
                flag = deviceName.contains(deleteDevice!!)
                if (flag) {
                    break
                }
            }
        }
        if (flag) {
            taskGroup.tasks.add(HrvSyncTask())
        }
        // The group runs before location and reference tasks start; fragment!! throws if the
        // fragment is null.
        taskGroup.run()
        val fragment = chain.task.fragment
        WeatherUtils.requestLocation(fragment!!.activity)
        val referenceNormalTask = ReferenceNormalTask()
        referenceNormalTask.execute("syncData")
    }
}
