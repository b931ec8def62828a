/*
 * Receives a Task2 result: -1 posts the failure toast task, and any other value becomes the new
 * step goal before a success toast.
 */
package app.callback

import app.event.FamilyNote
import app.tasks.AsyncRunner
import app.tasks.Task2
import app.util.DeviceDataViewModel
import org.greenrobot.eventbus.EventBus

class EventCallback : Task2.Callback() {
    override fun onResult(task: Task2?, obt: Any?) {
        if (obt == -1) {
            //失败
            AsyncRunner.post(FailToastTask.instance)
        } else {
            //成功
               val f1=DeviceDataViewModel.ViewModelHolder.instance.stepGoal
               // Any result other than -1 must be an Int, or this cast throws.
               f1.value=obt as Int
               EventBus.getDefault().post(FamilyNote())
            AsyncRunner.post(SuccessToastTask.instance)

        }
    }
}
