/*
 * Reacts to the base-info update response. On success it copies the submitted weight, height, unit
 * and birth into the stored user, or requests a user sync when none is stored. It saves a weight
 * record when the server returns a userWeightId, then starts ConnectActivity. On failure it passes
 * the response to a.a when iserr() is true, or shows the server message as a toast for code "401".
 */
package app.login

import android.content.Intent
import android.widget.Toast
import com.health.yanhe.ConnectActivity
import com.health.yanhe.fragments.DataBean.WeightBean
import com.health.yanhe.login.SetHeightWeightActivity
import com.health.yanhe.module.request.UpdateBaseInfo
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import app.bus.DbHelper
import app.util.DeviceDataViewModel
import app.util.KvStore
import app.util.DataSyncUtils
import g.c.a.a.a

/**
 * Handles the response of updating the base info: updates the local user, stores the new weight
 * record and opens the connect screen.
 */
class UpdateBaseInfoObserver(private val activity: SetHeightWeightActivity, private val updateBaseInfo: UpdateBaseInfo) : ResponseObserver<Any>() {

    override fun onSuccess(t: Any) {
        val basicResponse = t as BasicResponse
        if (basicResponse.isSuccess) {
            val intent = Intent(activity.applicationContext, ConnectActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing ConnectActivity in the task to the front
            // and clears the activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val userInfo = KvStore.getUser()
            if (userInfo != null) {
                // 更新本地用户信息
                userInfo.nweight = updateBaseInfo.nweight.toString()
                userInfo.nheight = updateBaseInfo.nheight.toString()
                userInfo.unit = updateBaseInfo.unit
                userInfo.birth = updateBaseInfo.birth.toString()
                // The unit from the activity's UnitViewModel is stored under key_unit and also
                // pushed to dialIndex, so observers of either source see the new unit.
                KvStore.put("key_unit", activity.viewModel.unitLiveData.value)
                KvStore.put("user_info", userInfo)
                DeviceDataViewModel.getInstance().currentUser.value = userInfo
                DeviceDataViewModel.getInstance().dialIndex.value = activity.viewModel.unitLiveData.value
            } else {
                // With no local user there is nothing to patch, so the user is fetched again
                // through DataSyncUtils.
                DataSyncUtils.syncUserInfo()
            }
            var weightId: Long? = null
            val jsonObject = basicResponse.data
            if (jsonObject != null) {
                // userWeightId is optional: a null data object or a missing key leaves weightId
                // null and skips the database write.
                val userWeightId = jsonObject.get("userWeightId")
                if (userWeightId != null) {
                    weightId = userWeightId.asLong
                }
            }
            if (weightId != null) {
                // 保存体重数据到本地
                val dbHelper = DbHelper.getInstance()
                val weightBean = WeightBean()
                // The server id becomes the record's id, weightTs becomes its day timestamp, and
                // the record is saved as a one-element list.
                weightBean.setId(weightId)
                weightBean.setWeight(updateBaseInfo.nweight)
                weightBean.setDayTimestamp(updateBaseInfo.weightTs)
                dbHelper.saveWeights(listOf(weightBean))
            }
            // Navigation happens only after the local writes; this screen is not finished here.
            activity.startActivity(intent)
        } else {
            if (basicResponse.iserr()) {
                a.a(basicResponse, activity.applicationContext, 0)
            } else if (basicResponse.code == "401") {
                Toast.makeText(activity, basicResponse.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
