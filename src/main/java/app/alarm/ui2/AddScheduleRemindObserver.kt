/*
 * Handles the server reply to adding a schedule reminder: a successful response returns result
 * code 4101 to the caller and closes the activity, while an error response shows its message in a
 * short toast.
 */
package app.alarm.ui2

import android.widget.Toast
import com.health.yanhe.calendar.schedule.add.AddScheduleRemindActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse

class AddScheduleRemindObserver(private val activity: AddScheduleRemindActivity) :
    ResponseObserver<Any>() {
    override fun onSuccess(ob: Any?) {
        // The cast throws if the payload is not a BasicResponse; a response that is neither
        // successful nor an error does nothing.
        val basicResponse: BasicResponse = ob as BasicResponse
        if (basicResponse.isSuccess) {
            activity.setResult(4101)
            activity.finish()
        } else if (basicResponse.iserr()) {
            // Shows the server message with the activity as context.
            Toast.makeText(activity, basicResponse.msg, Toast.LENGTH_SHORT).show()
        }
    }

}
