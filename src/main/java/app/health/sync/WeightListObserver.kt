/*
 * Handles the weight-list response. On success it sorts the records newest first, saves them as
 * WeightBean rows, posts the newest timestamp as lastSyncTime, and then sets the WeightList flag.
 */
package app.health.sync

import app.bus.DbHelper
import app.util.DeviceDataViewModel
import app.util.KvStore
import com.health.yanhe.fragments.DataBean.WeightBean
import com.health.yanhe.module.response.WeightInfo
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse

/** Stores the downloaded weight list and marks it as synced. */
class WeightListObserver : ResponseObserver<Any>() {
    override fun onSuccess(o: Any) {
        val basicResponse = o as BasicResponse
        if (basicResponse.isSuccess) {
            val list = basicResponse.getListData(WeightInfo::class.java) as List<WeightInfo>
            if (!list.isEmpty()) {
                // Sorting newest first keeps the latest record at index 0: timestamps 100, 300 and
                // 200 sort to 300, 200 and 100, and 300 is posted.
                val weightList = list.sortedWith(WeightComparator())
                val weightList1 = weightList.map {
                    val weightBean = WeightBean()
                    weightBean.setId(it.id)
                    weightBean.setWeight(it.nweight)
                    weightBean.setDayTimestamp(it.ts)
                    weightBean
                }
                DbHelper.getInstance().saveWeights(weightList1)
                DeviceDataViewModel.ViewModelHolder.instance.lastSyncTime.postValue(weightList1.get(0).getDayTimestamp())
            }
            // The flag is set even for an empty list, but not when isSuccess is false, so a failed
            // response is retried on the next run.
            KvStore.put("WeightList", true)
        } else {
            basicResponse.iserr()
        }
    }
}
