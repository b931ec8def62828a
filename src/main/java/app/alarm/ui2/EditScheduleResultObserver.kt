package app.alarm.ui2

import com.health.yanhe.calendar.schedule.add.EditScheduleActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import common.net.ResponseErrors

class EditScheduleResultObserver(private val activity: EditScheduleActivity) :
    ResponseObserver() {
    /**
     * Throws ClassCastException for a non-BasicResponse. Responses that are neither success nor
     * iserr() are ignored.
     */
    override fun a(ob: Any?) {
        val response: BasicResponse<*> = ob as BasicResponse<*>
        if (response.isSuccess) {
            // The result code 4101 is set before finish() so the caller receives it.
            activity.setResult(4101)
            activity.finish()
        } else if (response.iserr()) {
            // Errors go through ResponseErrors with the application context, which outlives the
            // activity.
            ResponseErrors.handle(
                response,
                activity.applicationContext,
                0
            )
        }
    }

}
