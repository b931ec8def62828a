/*
 * Loads the weight history shown by WeightHistoryActivity from a server reply. On success it stops
 * the swipe-refresh spinner. It builds newest-first Bmi rows for the activity's bmiList, saves the
 * same records locally as WeightBean rows, and sets lastSyncTime and the "WeightList" flag. An
 * empty reply instead clears bmiList and sets lastSyncTime to the current time. Failures stop the
 * spinner.
 */
package app.weight

import android.text.TextUtils
import app.bus.DbHelper
import app.util.KvStore
import app.util.DeviceDataViewModel
import g.c.a.a.a
import com.health.yanhe.fragments.DataBean.WeightBean
import com.health.yanhe.module.response.WeightInfo
import com.health.yanhe.weight.WeightHistoryActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import health.weight.model.Bmi
import java.util.Date

class WeightHistoryObserver(private val activity: WeightHistoryActivity) : ResponseObserver<Any>() {
    override fun onSuccess(value: Any?) {
        val basicResponse = value as BasicResponse
        if (basicResponse.isSuccess) {
            activity.binding.swipeRefresh.isRefreshing = false
            val weightInfos = basicResponse.getListData(WeightInfo::class.java) as List<WeightInfo>
            if (weightInfos.isEmpty()) {
                activity.viewModel.bmiList.value = ArrayList()
                // Milliseconds are divided down to seconds, e.g. 5_000_999 ms becomes 5_000.
                DeviceDataViewModel.getInstance().lastSyncTime.value = Date().time / 1000
            } else {
                // Each row's height comes from the current user's nheight, or 0f when that is
                // empty; currentUser and its value must be non-null or the !! throws. unit is
                // dialIndex cast to Int.
                val bmiList = weightInfos.sortedWith(WeightHistoryTsComparator()).map {
                    Bmi(
                        it.id,
                        it.nweight,
                        height = if (TextUtils.isEmpty(DeviceDataViewModel.getInstance().currentUser!!.value!!.nheight)) 0f else DeviceDataViewModel.getInstance().currentUser!!.value!!.nheight!!.toFloat(),
                        it.ts,
                        DeviceDataViewModel.getInstance().dialIndex.value as Int
                    )
                }
                DbHelper.getInstance()
                    .saveWeights(weightInfos.sortedWith(WeightHistoryTsComparatorAlt()).map {
                        WeightBean().apply {
                            id = it.id
                            weight = it.nweight
                            dayTimestamp = it.ts
                        }
                    })
                activity.viewModel.bmiList.value = bmiList.toMutableList()
                // After the descending sort the first row has the largest ts, e.g. ts 100, 300,
                // 200 gives 300.
                DeviceDataViewModel.getInstance().lastSyncTime.value = bmiList[0].timestamp
                // The flag is set only when at least one record arrived.
                KvStore.put("WeightList", true)
            }
        } else if (basicResponse.iserr()) {
            activity.binding.swipeRefresh.isRefreshing = false
            a.a(basicResponse, activity.applicationContext, 0)
        }
    }

    override fun onError(e: Throwable) {
        activity.binding.swipeRefresh.isRefreshing = false
        super.onError(e)
    }
}
