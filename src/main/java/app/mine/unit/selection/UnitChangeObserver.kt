/*
 * Handles the server reply to a unit change. On success it saves the requested unit under
 * key_unit, writes the unit into the stored user object, pushes both into the shared
 * DeviceDataViewModel so observers refresh, and then closes the activity. An error reply or a 401
 * code shows the server message as a toast, and any other reply is ignored.
 */
package app.mine.unit.selection

import android.widget.Toast
import app.util.DeviceDataViewModel
import app.util.KvStore
import com.health.yanhe.mine.unit.ui.UnitActivity
import com.health.yanhe.module.request.UnitRequest
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse

class UnitChangeObserver(
    private val request: UnitRequest, private val activity: UnitActivity
) : ResponseObserver<Any>(){

    override fun onSuccess(o: Any?) {
        o as BasicResponse
        if (o.isSuccess) {
            KvStore.put("key_unit", request.unit)
            val user = KvStore.getUser()
            user.unit = request.unit
            KvStore.mmkv.encode("user_info", user)
            DeviceDataViewModel.getInstance().dialIndex.value = request.unit
            DeviceDataViewModel.getInstance().currentUser.value = user
            activity.finish()
        } else if (o.iserr()) {
            Toast.makeText(activity.applicationContext, o.msg, Toast.LENGTH_SHORT).show()
        } else if (o.code == "401") {
            Toast.makeText(activity.applicationContext, o.msg, Toast.LENGTH_SHORT).show()
        }
    }
}
