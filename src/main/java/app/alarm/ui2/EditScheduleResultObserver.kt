/*
 * Handles the server reply to editing a schedule: success sets result code 4101 for the caller and
 * finishes the activity. An error response is passed to a.a with the application context.
 */
package app.alarm.ui2

import com.health.yanhe.calendar.schedule.add.EditScheduleActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import g.c.a.a.a

class EditScheduleResultObserver(private val activity: EditScheduleActivity) :
    ResponseObserver<Any>() {
    /**
     * If the response is neither successful nor flagged as an error, the activity stays open and
     * nothing is shown.
     */
    override fun onSuccess(ob: Any?) {
        val response: BasicResponse = ob as BasicResponse
        if (response.isSuccess) {
            activity.setResult(4101)
            activity.finish()
        } else if (response.iserr()) {
            // The error toast uses the application context, which outlives the
            // activity.
            a.a(
                response,
                activity.applicationContext,
                0
            )
        }
    }

}
