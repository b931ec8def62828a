/*
 * Handles the server reply to saving one weight entry from WeightActivity. On success it closes
 * the bottom sheet, stores the weight as a string in the user under "user_info", and publishes
 * that user on currentUser. It runs ProfileSyncTask when a BLE device is connected and sets
 * lastSyncTime to the entry's dayTimestamp. When the reply carries a userWeightId, it also saves
 * one WeightBean row and prepends a matching Bmi to bmiList. An iserr failure goes to a.a.
 */
package app.weight

import android.text.TextUtils
import app.bus.DbHelper
import app.health.sync.ProfileSyncTask
import app.util.KvStore
import app.util.DeviceDataViewModel
import g.c.a.a.a
import ble.BleManager
import com.google.gson.JsonObject
import com.health.yanhe.fragments.DataBean.WeightBean
import com.health.yanhe.module.bean.UserBean
import com.health.yanhe.weight.WeightActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import health.weight.model.Bmi

class WeightSaveObserver(
    private val activity: WeightActivity,
    private val weight: Float,
    private val dayTimestamp: Long
) : ResponseObserver<Any>() {
    override fun onSuccess(value: Any?) {
        val basicResponse = value as BasicResponse
        if (basicResponse.isSuccess()) {
            activity.bottomSheetDialog?.dismiss()
            val user: UserBean.User = KvStore.getUser()
            // Float.toString keeps the decimal, e.g. 65f is stored as "65.0".
            user.nweight = weight.toString()
            KvStore.mmkv.encode("user_info", user)
            val weightInfo: JsonObject? = basicResponse.data
            // With no userWeightId in the reply, nothing is stored locally and the list stays
            // unchanged. The user and lastSyncTime updates below still apply.
            val userWeightId: Long? = weightInfo?.get("userWeightId")?.asLong
            // Stored before currentUser is published: its observer reloads the list from these rows.
            if (userWeightId != null) {
                DbHelper.getInstance()
                    .saveWeights(
                        listOf(
                            WeightBean().apply {
                                id = userWeightId
                                weight = this@WeightSaveObserver.weight
                                dayTimestamp = this@WeightSaveObserver.dayTimestamp
                            }
                        )
                    )
            }
            DeviceDataViewModel.getInstance().currentUser.value = user
            if (BleManager.getInstance().isConnected()) {
                ProfileSyncTask().execute("syncData")
            }
            DeviceDataViewModel.getInstance().lastSyncTime.value = dayTimestamp
            if (userWeightId != null) {
                val list = activity.viewModel.bmiList.value
                // If bmiList has not been loaded yet, no row is added.
                if (list != null) {
                    // Added at index 0, in line with the newest-first order the list loaders
                    // build.
                    list.add(
                        0,
                        Bmi(
                            id = userWeightId,
                            weight = weight,
                            height = if (TextUtils.isEmpty(user.nheight)) 0f else user.nheight!!.toFloat(),
                            timestamp = dayTimestamp,
                            unit = user.unit
                        )
                    )
                    // Reassigned after the in-place add so bmiList observers see the change.
                    activity.viewModel.bmiList.value = list
                }
            }
        } else {
            if (basicResponse.iserr()) {
                a.a(basicResponse, activity.applicationContext, 0)
            }
        }
    }
}
