/*
 * Handles the server reply to editing a schedule: success returns result 4101 and finishes the
 * activity, and an error response toasts its message.
 */
package app.alarm.ui2

import android.widget.Toast
import com.health.yanhe.calendar.schedule.add.EditScheduleActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse

class EditScheduleToastObserver(private val activity: EditScheduleActivity) :
    ResponseObserver<Any>() {
    override fun onSuccess(ob: Any?) {
        val basicResponse: BasicResponse = ob as BasicResponse
        if (basicResponse.isSuccess) {
            activity.setResult(4101)
            activity.finish()
        } else if (basicResponse.iserr()) {
            // The activity is the toast's context even though the activity may be finishing.
            Toast.makeText(activity, basicResponse.msg, Toast.LENGTH_SHORT).show()
        }
    }
}
