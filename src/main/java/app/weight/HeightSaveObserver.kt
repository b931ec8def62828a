package app.weight

import app.util.AppSettings
import app.util.DeviceDataViewModel
import app.util.ListUtils
import ble.BleManager
import com.health.yanhe.module.bean.UserBean
import com.health.yanhe.weight.WeightActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import app.health.sync.ProfileSyncTask

/**
 * On success, stores height as a string in the cached user and in mmkv, then publishes it. Unlike
 * the weight save, it leaves lastSyncTime and the list untouched.
 */
class HeightSaveObserver(private val activity: WeightActivity, private val height: Float) :
    ResponseObserver() {
    override fun a(value: Any?) {
        val basicResponse = value as BasicResponse
        if (basicResponse.isSuccess()) {
            activity.bottomSheetDialog?.dismiss()
            val user: UserBean.User = AppSettings.getUser()
            user.nheight = height.toString()
            AppSettings.mmkv.put("user_info", user)
            DeviceDataViewModel.getInstance().userInfo.value = user
            if (BleManager.getInstance().isConnected()) {
                ProfileSyncTask().execute("syncData")
            }
        } else {
            // A failure for which iserr() is false is silent.
            if (basicResponse.iserr()) {
                ListUtils.showErrorMessage(basicResponse, activity.applicationContext, 0)
            }
        }
    }
}
