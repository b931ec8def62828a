/*
 * Handles the server reply to a height update started from WeightActivity. On success it closes
 * the activity's bottom sheet and writes the height as a string into the stored user under
 * "user_info". It then publishes that user on currentUser and, when a BLE device is connected,
 * runs ProfileSyncTask. A failed reply with iserr goes to a.a; any other failure is ignored.
 */
package app.weight

import app.util.KvStore
import app.util.DeviceDataViewModel
import g.c.a.a.a
import ble.BleManager
import com.health.yanhe.module.bean.UserBean
import com.health.yanhe.weight.WeightActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import app.health.sync.ProfileSyncTask

class HeightSaveObserver(private val activity: WeightActivity, private val height: Float) :
    ResponseObserver<Any>() {
    override fun onSuccess(value: Any?) {
        val basicResponse = value as BasicResponse
        if (basicResponse.isSuccess()) {
            activity.bottomSheetDialog?.dismiss()
            val user: UserBean.User = KvStore.getUser()
            // Float.toString keeps the decimal, so 170f is stored as "170.0".
            user.nheight = height.toString()
            KvStore.mmkv.encode("user_info", user)
            DeviceDataViewModel.getInstance().currentUser.value = user
            if (BleManager.getInstance().isConnected()) {
                ProfileSyncTask().execute("syncData")
            }
        } else {
            if (basicResponse.iserr()) {
                a.a(basicResponse, activity.applicationContext, 0)
            }
        }
    }
}
