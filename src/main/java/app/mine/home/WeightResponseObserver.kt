/*
 * Handles the weight-history response for a HealthFrag. Non-empty results are sorted newest first,
 * and the newest timestamp becomes lastSyncTime. Each record is copied into a WeightBean and saved
 * through DbHelper. An empty result sets lastSyncTime to the current time in seconds instead. Any
 * successful response sets the WeightList flag in KvStore, and an error response or a failed
 * request sets lastSyncTime to now.
 */
package app.mine.home

import app.bus.DbHelper
import app.util.DeviceDataViewModel
import app.util.KvStore
import com.health.yanhe.fragments.DataBean.WeightBean
import com.health.yanhe.fragments.HealthFrag
import com.health.yanhe.module.response.WeightInfo
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import java.util.ArrayList
import java.util.Date

/**
 * 体重数据请求完成监听
 */
class WeightResponseObserver : ResponseObserver<BasicResponse> {
    private val avtivity: HealthFrag

    internal constructor(frag: HealthFrag) {
        avtivity = frag
    }

    override fun onSuccess(response: BasicResponse) {
        if (response.isSuccess) {
            val data = response.getListData(WeightInfo::class.java) as List<WeightInfo>
            if (data.isEmpty()) {
                if (HealthFrag.getBinding(avtivity) != null) {
                    DeviceDataViewModel.ViewModelHolder.instance.lastSyncTime.value =
                        Date().time / 1000
                }
            } else {
                // WeightTsComparator sorts by ts descending, so sortData[0] is the newest; for
                // example, ts 300, 100, 200 becomes 300, 200, 100.
                val sortData = data.sortedWith(WeightTsComparator())
                // The binding check limits only the sync-time update; the beans below are saved
                // even when the view is gone.
                if (HealthFrag.getBinding(avtivity) != null) {
                    DeviceDataViewModel.ViewModelHolder.instance.lastSyncTime.value =
                        sortData[0].ts
                }
                val beans = ArrayList<WeightBean>(sortData.size)
                for (i in sortData.indices) {
                    val bean = WeightBean()
                    bean.id=sortData[i].id
                    bean.weight = sortData[i].nweight
                    bean.dayTimestamp = sortData[i].ts
                    beans.add(bean)
                }
                DbHelper.getInstance().saveWeights(beans)
            }
            KvStore.put("WeightList", true)
        } else if (response.iserr()) {
            DeviceDataViewModel.ViewModelHolder.instance.lastSyncTime.value = Date().time / 1000
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        DeviceDataViewModel.ViewModelHolder.instance.lastSyncTime.value = Date().time / 1000
    }
}
