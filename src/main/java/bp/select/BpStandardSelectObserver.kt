/*
 * Handles the server reply to choosing a blood pressure standard. On success it writes the
 * controller's current standard id into the stored user and saves it under "key_bp_standard". It
 * then re-encodes the user under "user_info", publishes the value to the shared view model and
 * closes the activity. Error responses go to a.a with the application context.
 */
package bp.select

import app.util.DeviceDataViewModel
import app.util.KvStore
import com.health.yanhe.bloodpressure.activity.BpSelectStandardActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import g.c.a.a.a

class BpStandardSelectObserver(private val activity : BpSelectStandardActivity) : ResponseObserver<Any>() {

    override fun onSuccess(ob: Any?) {
        val response: BasicResponse = ob as BasicResponse
        if (response.isSuccess) {
            // With no stored user nothing is saved and the activity stays open; a null
            // currentStandard throws.
            KvStore.getUser()?.let { user ->
                user.setBpType(activity.controller.currentStandard!!.id.toInt())
                KvStore.put("key_bp_standard", user.getBpType())
                KvStore.mmkv.encode("user_info", user)
                // Runs only after both stores are written, so observers see a value that is
                // already persisted.
                DeviceDataViewModel.ViewModelHolder.instance.bpStandard.setValue(user.getBpType())
                activity.finish()
            }
        } else if (response.iserr()) {
            a.a(
                response,
                activity.applicationContext,
                0
            )
        }
    }


}
