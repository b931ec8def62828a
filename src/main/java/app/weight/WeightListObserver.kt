/*
 * Handles the weight list reply for WeightActivity and follows the same steps as the history
 * loader. It stops refreshLayout, maps newest-first records to Bmi rows for bmiList, saves them
 * locally as WeightBean rows, and sets lastSyncTime to the newest ts. It also sets the
 * "WeightList" flag. An empty reply clears bmiList and sets lastSyncTime to the current time in
 * seconds. Unlike the history loader, an iserr reply or a thrown error also clears bmiList, so the
 * screen shows no stale rows.
 */
package app.weight

import android.text.TextUtils
import app.bus.DbHelper
import app.util.KvStore
import app.util.DeviceDataViewModel
import g.c.a.a.a
import com.health.yanhe.fragments.DataBean.WeightBean
import com.health.yanhe.module.response.WeightInfo
import com.health.yanhe.weight.WeightActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import health.weight.model.Bmi
import java.util.Date

class WeightListObserver(private val activity: WeightActivity) : ResponseObserver<Any>() {
    override fun onSuccess(value: Any?) {
        val basicResponse = value as BasicResponse
        if (basicResponse.isSuccess()) {
            activity.binding.refreshLayout.isRefreshing = false
            val weightList = basicResponse.getListData(WeightInfo::class.java) as List<WeightInfo>
            if (weightList.isEmpty()) {
                activity.viewModel.bmiList.value = ArrayList()
                val currentTime = Date()
                // Converts milliseconds to seconds, e.g. 7_250 ms gives 7.
                DeviceDataViewModel.getInstance().lastSyncTime.value = currentTime.time / 1000
            } else {
                // Height is the current user's nheight, or 0f when it is empty; a null currentUser
                // or value makes !! throw. The unit comes from dialIndex, cast to Int.
                val bmiList = weightList.sortedWith(WeightTsDescComparator()).map {
                    Bmi(
                        it.id,
                        weight = it.nweight,
                        height = if (TextUtils.isEmpty(DeviceDataViewModel.getInstance().currentUser!!.value!!.nheight)) 0f else DeviceDataViewModel.getInstance().currentUser!!.value!!.nheight!!.toFloat(),
                        timestamp = it.ts,
                        unit = DeviceDataViewModel.getInstance().dialIndex.value as Int
                    )
                }
                // The local rows use the same newest-first order as the Bmi list.
                DbHelper.getInstance()
                    .saveWeights(weightList.sortedWith(WeightTsDescComparatorAlt()).map {
                        WeightBean().apply {
                            id = it.id
                            weight = it.nweight
                            dayTimestamp = it.ts
                        }
                    })
                activity.viewModel.bmiList.value = bmiList.toMutableList()
                // Index 0 holds the largest ts after the descending sort.
                DeviceDataViewModel.getInstance().lastSyncTime.value = bmiList[0].timestamp
                KvStore.put("WeightList", true)
            }
        } else {
            if (basicResponse.iserr()) {
                activity.binding.refreshLayout.isRefreshing = false
                activity.viewModel.bmiList.value = ArrayList()
                a.a(basicResponse, activity.applicationContext, 0)
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.binding.refreshLayout.isRefreshing = false
        activity.viewModel.bmiList.value = ArrayList()
        super.onError(e)
    }
}
