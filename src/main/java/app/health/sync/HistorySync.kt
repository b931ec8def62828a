/*
 * Starts one history request for each health form whose KvStore flag is still false, plus one
 * weight-list request. All form requests use the same 180-day millisecond window. Each request is
 * subscribed on the io scheduler with its own observer, and execute returns without waiting, so
 * responses arrive in no fixed order. HistoryObserver stores the rows and calls finishSync, which
 * sets the flag that makes later runs skip the form.
 */
package app.health.sync

import app.bus.DbHelper
import app.event.FamilyValue
import app.formmap.FormNameMap
import app.util.KvStore
import com.health.yanhe.fragments.DataBean.BloodOxygenBean
import com.health.yanhe.fragments.DataBean.BloodPressure
import com.health.yanhe.fragments.DataBean.HartRatesBean
import com.health.yanhe.fragments.DataBean.HrvDataEntity
import com.health.yanhe.fragments.DataBean.SingleHeatData
import com.health.yanhe.fragments.DataBean.SleepDataBean
import com.health.yanhe.fragments.DataBean.StepHistory
import com.health.yanhe.fragments.DataBean.TodaySport
import com.health.yanhe.module.request.MonthDataRequest
import d.z.d0
import org.greenrobot.eventbus.EventBus
import io.reactivex.schedulers.Schedulers

/**
 * Requests the server history of every health form that is not yet marked as synced,
 * and the weight list if it is not yet marked as synced.
 */
class HistorySync : BaseSyncTask() {
    /**
     * The form name comes from FormNameMap, and the window bounds are passed as decimal
     * millisecond strings. No observeOn is applied, so HistoryObserver is not moved to another
     * scheduler here.
     */
    fun <T> fetchHistory(cls: Class<T>, lastServerTime: String, currentTimeMillis: String) {
        val monthDataRequest = MonthDataRequest()
        monthDataRequest.name = FormNameMap._formNames[cls]
        monthDataRequest.startDayTime = lastServerTime
        monthDataRequest.endDayTime = currentTimeMillis
        val observable = d0.a().monthData(monthDataRequest)
        val observeOn = observable.subscribeOn(Schedulers.io())
        observeOn.subscribe(HistoryObserver(cls, this))
    }

    override fun execute() {
        // For example, with end 1700000000000 the start is 1684448000000.
        val end = System.currentTimeMillis()
        // 180 days back
        val start = end - 15552000000L
        // This flag is written before any request, under the string form of DbHelper.filterValue.
        KvStore.put("${DbHelper.filterValue}", true)
        // These literal keys must equal the names FormNameMap gives each class, because finishSync
        // sets the flag under the mapped name. A mismatch would re-request the form on every run.
        if (!KvStore.getBooleanValue("BloodPressureForm")) {
            fetchHistory(BloodPressure::class.java, start.toString(), end.toString())
        }
        if (!KvStore.getBooleanValue("HrvForm")) {
            fetchHistory(HrvDataEntity::class.java, start.toString(), end.toString())
        }
        if (!KvStore.getBooleanValue("BloodOxForm")) {
            fetchHistory(BloodOxygenBean::class.java, start.toString(), end.toString())
        }
        if (!KvStore.getBooleanValue("HeartRateForm")) {
            fetchHistory(HartRatesBean::class.java, start.toString(), end.toString())
        }
        if (!KvStore.getBooleanValue("SportForm")) {
            fetchHistory(TodaySport::class.java, start.toString(), end.toString())
        }
        if (!KvStore.getBooleanValue("HeatForm")) {
            fetchHistory(SingleHeatData::class.java, start.toString(), end.toString())
        }
        if (!KvStore.getBooleanValue("StepForm")) {
            fetchHistory(StepHistory::class.java, start.toString(), end.toString())
        }
        if (!KvStore.getBooleanValue("SleepForm")) {
            fetchHistory(SleepDataBean::class.java, start.toString(), end.toString())
        }
        // The weight list takes no time window, and its flag is set by WeightListObserver instead
        // of finishSync.
        if (!KvStore.getBooleanValue("WeightList")) {
            val observable = d0.a().weightList()
            val observeOn = observable.subscribeOn(Schedulers.io())
            observeOn.subscribe(WeightListObserver())
        }
    }

    companion object {
        /** Posts the form's name as an event and marks the form as synced. */
        @JvmStatic
        fun finishSync(historySync: HistorySync, cls: Class<*>) {
            // This runs after a form's rows are written, or on an empty-body error. Once the flag
            // is true, execute skips that form.
            EventBus.getDefault().post(FamilyValue<Any>(FormNameMap._formNames[cls]))
            KvStore.put(FormNameMap._formNames[cls], true)
        }
    }
}
