/*
 * Receives one HealthHistory response for a single health form, turns its raw and daily entries
 * into local entity rows, writes them through DbHelper, and then calls HistorySync.finishSync so
 * the form is not requested again. The branch is chosen by looking up obj2Class in FormNameMap and
 * matching that name against the when branches. Where a row has a type field, raw entries get type
 * 0 and daily entries get type 1. Daily timestamps are snapped to local midnight by toLocalDay,
 * while raw timestamps are kept as sent. onError finishes the sync only for EOFException.
 */
package app.health.sync

import app.bus.DbHelper
import app.formmap.FormNameMap
import com.health.yanhe.fragments.DataBean.BloodOxygenBean
import com.health.yanhe.fragments.DataBean.BloodPressure
import com.health.yanhe.fragments.DataBean.HartRateSingleData
import com.health.yanhe.fragments.DataBean.HartRatesBean
import com.health.yanhe.fragments.DataBean.HistoryHeatData
import com.health.yanhe.fragments.DataBean.HrvDataEntity
import com.health.yanhe.fragments.DataBean.SingleHeatData
import com.health.yanhe.fragments.DataBean.SingleStep
import com.health.yanhe.fragments.DataBean.SleepDataBean
import com.health.yanhe.fragments.DataBean.SleepDayData
import com.health.yanhe.fragments.DataBean.StepHistory
import com.health.yanhe.fragments.DataBean.TodaySport
import com.yanhe.server.protobuf.HealthOuterClass
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import java.io.EOFException
import java.util.ArrayList

/** Passes a daily record's timestamp (seconds) through DateTime and returns it in seconds again. */
private fun toLocalDay(serverDay: Long): Long = DateTime(serverDay * 1000).withTimeAtStartOfDay().millis / 1000

/** Stores the server history of one health form and then marks the form as synced. */
class HistoryObserver(
    private val obj2Class: Class<*>,
    private val historySync: HistorySync,
) : Observer<Any> {

    /**
     * The Disposable is not kept, so nothing here can cancel the request once it is subscribed.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Runs once per emitted value. Each branch builds its lists fully before any write, and
     * finishSync is the branch's last step. If a write throws, finishSync is skipped and the form
     * is requested again on the next run.
     */
    override fun onNext(obj: Any) {
        // The emitted value must be a HealthHistory; any other type makes this cast throw.
        val healthHistory = obj as HealthOuterClass.HealthHistory
        // A class with no entry in FormNameMap returns here without calling finishSync, so its
        // KvStore flag is not set.
        val formName = FormNameMap._formNames[obj2Class] ?: return
        // Only the eight names below are handled. Any other name falls through the when, storing
        // nothing and never calling finishSync.
        when (formName) {
            "HeartRateForm" -> {
                // Heart-rate entries are split by series: series 1 goes to HartRatesBean and any
                // other value goes to HartRateSingleData. For series values 1, 0 and 2, the first
                // entry lands in arrayList and the other two in arrayList2.
                val arrayList = ArrayList<HartRatesBean>()
                val arrayList2 = ArrayList<HartRateSingleData>()
                for (j in 0 until healthHistory.raw.heartRateList.size) {
                    val heartRate = healthHistory.raw.heartRateList[j]
                    if (heartRate.series == 1) {
                        val hartRatesBean = HartRatesBean()
                        // Every row built in this observer sets isUpload to 1, except the
                        // SleepDayData rows in the sleep branch.
                        hartRatesBean.isUpload = 1
                        hartRatesBean.rate = heartRate.rate
                        hartRatesBean.dayTimestamp = heartRate.dayTimestamp
                        arrayList.add(hartRatesBean)
                    } else {
                        val hartRateSingleData = HartRateSingleData()
                        hartRateSingleData.isUpload = 1
                        hartRateSingleData.rate = heartRate.rate
                        hartRateSingleData.dayTimestamp = heartRate.dayTimestamp
                        arrayList2.add(hartRateSingleData)
                    }
                }
                // Each list is written only when it is non-empty. insertOrReplaceInTx writes the
                // batch in one transaction and replaces any existing row with the same key, so a
                // repeated sync overwrites rows that share a key instead of adding new ones.
                if (arrayList.isNotEmpty()) {
                    // getInstance is called, with its result unused, before daoSession is read;
                    // every branch that reads daoSession follows this order.
                    DbHelper.getInstance()
                    if (arrayList.isNotEmpty()) {
                        DbHelper.daoSession.hartRatesBeanDao.insertOrReplaceInTx(arrayList)
                    }
                }
                if (arrayList2.isNotEmpty()) {
                    DbHelper.getInstance()
                    if (arrayList2.isNotEmpty()) {
                        DbHelper.daoSession.hartRateSingleDataDao.insertOrReplaceInTx(arrayList2)
                    }
                }
                // Reached only after both writes return, so a failed insert leaves the form
                // unsynced.
                HistorySync.finishSync(historySync, obj2Class)
            }
            "HrvForm" -> {
                val arrayList = ArrayList<HrvDataEntity>()
                // HRV entries are copied one to one with no split, and the daily section of the
                // response is not read in this branch.
                for (j in 0 until healthHistory.raw.hrvList.size) {
                    val hrvDataEntity = healthHistory.raw.hrvList[j]
                    val hrvDataEntity2 = HrvDataEntity()
                    hrvDataEntity2.isUpload = 1
                    hrvDataEntity2.startTime = hrvDataEntity.startTime
                    hrvDataEntity2.endTime = hrvDataEntity.endTime
                    hrvDataEntity2.grade = hrvDataEntity.grade
                    // hrvs and times are stored as the List.toString text of the values. A
                    // hrvsList of 40 and 52 becomes the string "[40, 52]" and an empty list
                    // becomes "[]", so code that reads these columns must parse that format.
                    hrvDataEntity2.hrvs = listOf(*hrvDataEntity.hrvsList.toTypedArray()).toString()
                    hrvDataEntity2.times = listOf(*hrvDataEntity.timesList.toTypedArray()).toString()
                    hrvDataEntity2.dayTimestamp = hrvDataEntity.dayTimestamp
                    arrayList.add(hrvDataEntity2)
                }
                DbHelper.getInstance()
                if (arrayList.isNotEmpty()) {
                    DbHelper.daoSession.hrvDataEntityDao.insertOrReplaceInTx(arrayList)
                }
                HistorySync.finishSync(historySync, obj2Class)
            }
            "HeatForm" -> {
                val arrayList = ArrayList<HistoryHeatData>()
                val arrayList2 = ArrayList<SingleHeatData>()
                // Heat reads both sections. Raw entries with latest 1 become SingleHeatData of
                // type 0, other raw entries become HistoryHeatData, and every daily entry becomes
                // SingleHeatData of type 1. SingleHeatData therefore holds two kinds of row, told
                // apart only by type.
                val heatList = healthHistory.raw.heatList
                val dailyHeatList = healthHistory.daily.heatList
                for (j in 0 until heatList.size) {
                    val heat = heatList[j]
                    if (heat.latest == 1) {
                        val singleHeatData = SingleHeatData()
                        singleHeatData.isUpload = 1
                        singleHeatData.type = 0
                        singleHeatData.totalHeat = heat.totalHeat
                        singleHeatData.sport = heat.sport
                        singleHeatData.base = heat.base
                        singleHeatData.walk = heat.walk
                        singleHeatData.dayTimestamp = heat.dayTimestamp
                        arrayList2.add(singleHeatData)
                    } else {
                        val historyHeatData = HistoryHeatData()
                        historyHeatData.isUpload = 1
                        historyHeatData.totalHeat = heat.totalHeat
                        historyHeatData.sport = heat.sport
                        historyHeatData.base = heat.base
                        historyHeatData.walk = heat.walk
                        historyHeatData.dayTimestamp = heat.dayTimestamp
                        arrayList.add(historyHeatData)
                    }
                }
                for (j in 0 until dailyHeatList.size) {
                    val dailyHeat = dailyHeatList[j]
                    val singleHeatData2 = SingleHeatData()
                    singleHeatData2.isUpload = 1
                    singleHeatData2.type = 1
                    singleHeatData2.totalHeat = dailyHeat.totalHeat
                    singleHeatData2.sport = dailyHeat.sport
                    singleHeatData2.base = dailyHeat.base
                    singleHeatData2.walk = dailyHeat.walk
                    // The daily timestamp is snapped down to the start of its day in the JVM's
                    // default time zone. A value 3600 seconds after local midnight is stored 3600
                    // seconds smaller, while raw timestamps above are stored unchanged.
                    singleHeatData2.dayTimestamp = toLocalDay(dailyHeat.dayTimestamp)
                    arrayList2.add(singleHeatData2)
                }
                // SingleHeatData is written before HistoryHeatData in separate transactions, so a
                // failure in the second write leaves the first one in place.
                DbHelper.getInstance()
                if (arrayList2.isNotEmpty()) {
                    DbHelper.daoSession.singleHeatDataDao.insertOrReplaceInTx(arrayList2)
                }
                DbHelper.getInstance()
                if (arrayList.isNotEmpty()) {
                    DbHelper.daoSession.historyHeatDataDao.insertOrReplaceInTx(arrayList)
                }
                HistorySync.finishSync(historySync, obj2Class)
            }
            "BloodOxForm" -> {
                val arrayList = ArrayList<BloodOxygenBean>()
                // Blood-oxygen rows from both sections go into one list and one table, with type 0
                // for raw entries and type 1 for daily ones.
                val bloodOxList = (healthHistory.raw.bloodOxList)
                val dailyBloodOxList = (healthHistory.daily.bloodOxList)
                var i = 0
                while (i < bloodOxList.size) {
                    val oxyBean = bloodOxList[i]
                    val bloodOxygenBean = BloodOxygenBean()
                    bloodOxygenBean.isUpload = 1
                    bloodOxygenBean.type = 0
                    bloodOxygenBean.dayTimestamp = oxyBean.dayTimestamp
                    bloodOxygenBean.oxNum = oxyBean.oxNum
                    arrayList.add(bloodOxygenBean)
                    i++
                }
                var k = 0
                while (k < dailyBloodOxList.size) {
                    val dailyBloodOx = dailyBloodOxList[k]
                    val bloodOxygenBean2 = BloodOxygenBean()
                    bloodOxygenBean2.isUpload = 1
                    bloodOxygenBean2.type = 1
                    // Snapped to local midnight in the same way as daily heat.
                    bloodOxygenBean2.dayTimestamp = toLocalDay(dailyBloodOx.dayTimestamp)
                    bloodOxygenBean2.oxNum = dailyBloodOx.oxNum
                    arrayList.add(bloodOxygenBean2)
                    k++
                }
                DbHelper.getInstance()
                if (arrayList.isNotEmpty()) {
                    DbHelper.daoSession.bloodOxygenBeanDao.insertOrReplaceInTx(arrayList)
                }
                HistorySync.finishSync(historySync, obj2Class)
            }
            "SportForm" -> {
                val arrayList = ArrayList<TodaySport>()
                val sportList = healthHistory.raw.sportList
                val dailySportList = (healthHistory.daily.sportList)
                var i3 = 0
                while (i3 < sportList.size) {
                    val sport = sportList[i3]
                    val todaySport = TodaySport()
                    todaySport.isUpload = 1
                    todaySport.type = 0
                    todaySport.sportType = sport.sportType
                    todaySport.maxnum_heart_rate = sport.maxnumHeartRate
                    todaySport.average_heart_rate = sport.averageHeartRate
                    todaySport.runningDistance = sport.runningDistance
                    todaySport.dayTimestamp = sport.dayTimestamp
                    todaySport.heat = sport.heat
                    todaySport.speed = sport.speed
                    todaySport.duration = sport.duration
                    todaySport.stepNum = sport.stepNum
                    arrayList.add(todaySport)
                    i3++
                }
                var i = 0
                while (i < dailySportList.size) {
                    val dailySport = dailySportList[i]
                    val todaySport2 = TodaySport()
                    todaySport2.isUpload = 1
                    // Daily sport rows set only dayTimestamp and runningDistance, so the other
                    // TodaySport fields keep their defaults, unlike the fully copied raw rows.
                    todaySport2.type = 1
                    todaySport2.dayTimestamp = toLocalDay(dailySport.dayTimestamp)
                    todaySport2.runningDistance = dailySport.runningDistance
                    arrayList.add(todaySport2)
                    i++
                }

                // Unlike the daoSession branches, the list is passed to saveTodaySports without an
                // emptiness check.
                DbHelper.getInstance().saveTodaySports(arrayList)
                HistorySync.finishSync(historySync, obj2Class)
            }
            "BloodPressureForm" -> {
                val arrayList = ArrayList<BloodPressure>()
                val bloodPressureArr = healthHistory.raw.bloodPressureList
                // Raw pressures become type 0 rows and daily ones become type 1 rows with
                // local-midnight timestamps, all in one list.
                val bloodPressureArr2 = healthHistory.daily.bloodPressureList
                var i = 0
                while (i < bloodPressureArr.size) {
                    val bloodPressure = bloodPressureArr[i]
                    val bloodPressure2 = BloodPressure()
                    bloodPressure2.isUpload = 1
                    bloodPressure2.dayTimestamp = bloodPressure.dayTimestamp
                    bloodPressure2.highPressure = bloodPressure.highPressure
                    bloodPressure2.lowPressure = bloodPressure.lowPressure
                    bloodPressure2.pulse = bloodPressure.pulse
                    bloodPressure2.type = 0
                    arrayList.add(bloodPressure2)
                    i++
                }
                var i2 = 0
                while (i2 < bloodPressureArr2.size) {
                    val dailyBloodPressure = bloodPressureArr2[i2]
                    val bloodPressure3 = BloodPressure()
                    bloodPressure3.isUpload = 1
                    bloodPressure3.dayTimestamp = toLocalDay(dailyBloodPressure.dayTimestamp)
                    bloodPressure3.highPressure = dailyBloodPressure.highPressure
                    bloodPressure3.lowPressure = dailyBloodPressure.lowPressure
                    bloodPressure3.pulse = dailyBloodPressure.pulse
                    bloodPressure3.type = 1
                    arrayList.add(bloodPressure3)
                    i2++
                }
                // Like the sport branch, saveBloodPressures is called without an emptiness check.
                DbHelper.getInstance().saveBloodPressures(arrayList)
                HistorySync.finishSync(historySync, obj2Class)
            }
            "StepForm" -> {
                val arrayList = ArrayList<SingleStep>()
                val arrayList2 = ArrayList<StepHistory>()
                val stepList = healthHistory.raw.stepList
                val dailyStepList = (healthHistory.daily.stepList)
                var i = 0
                while (i < stepList.size) {
                    val singleStep = stepList[i]
                    // Steps split three ways. Raw entries with latest 1 become SingleStep with
                    // latest 1 and type 0, other raw entries become StepHistory with latest 0, and
                    // daily entries become SingleStep with type 1.
                    if (singleStep.latest == 1) {
                        val singleStep2 = SingleStep()
                        singleStep2.latest = 1
                        singleStep2.isUpload = 1
                        singleStep2.currentStep = singleStep.currentStep
                        singleStep2.targetStep = singleStep.targetStep
                        singleStep2.dayTimestamp = singleStep.dayTimestamp
                        singleStep2.type = 0
                        arrayList.add(singleStep2)
                    } else {
                        val stepHistory = StepHistory()
                        stepHistory.latest = 0
                        stepHistory.isUpload = 1
                        stepHistory.currentStep = singleStep.currentStep
                        stepHistory.targetStep = singleStep.targetStep
                        stepHistory.dayTimestamp = singleStep.dayTimestamp
                        arrayList2.add(stepHistory)
                    }
                    i++
                }
                var j = 0
                while (j < dailyStepList.size) {
                    val dailyStep = dailyStepList[j]
                    // latest is not set on daily SingleStep rows, so it keeps the entity's
                    // default.
                    val singleStep3 = SingleStep()
                    singleStep3.isUpload = 1
                    singleStep3.currentStep = dailyStep.currentStep
                    singleStep3.targetStep = dailyStep.targetStep
                    singleStep3.dayTimestamp = toLocalDay(dailyStep.dayTimestamp)
                    singleStep3.type = 1
                    arrayList.add(singleStep3)
                    j++
                }
                // StepHistory is written before SingleStep, each in its own transaction.
                DbHelper.getInstance()
                if (arrayList2.isNotEmpty()) {
                    DbHelper.daoSession.stepHistoryDao.insertOrReplaceInTx(arrayList2)
                }
                DbHelper.getInstance()
                if (arrayList.isNotEmpty()) {
                    DbHelper.daoSession.singleStepDao.insertOrReplaceInTx(arrayList)
                }
                HistorySync.finishSync(historySync, obj2Class)
            }
            "SleepForm" -> {
                val arrayList = ArrayList<SleepDataBean>()
                val arrayList2 = ArrayList<SleepDayData>()
                val sleepArr = healthHistory.raw.sleepList
                val sleepArr2 = healthHistory.daily.sleepList
                var i = 0
                while (i < sleepArr.size) {
                    val rawSleepBlock = sleepArr[i]
                    val sleepDataBean = SleepDataBean()
                    sleepDataBean.isUpload = 1
                    sleepDataBean.quality = rawSleepBlock.quality
                    sleepDataBean.startTime = rawSleepBlock.startTime
                    // sleepType takes the numeric value of the protobuf enum through typeValue.
                    sleepDataBean.sleepType = rawSleepBlock.typeValue
                    sleepDataBean.endTime = rawSleepBlock.endTime
                    sleepDataBean.dayTimestamp = rawSleepBlock.dayTimestamp
                    sleepDataBean.duration = rawSleepBlock.duration.toLong()
                    arrayList.add(sleepDataBean)
                    i++
                }
                for (todaySleepData in sleepArr2) {
                    // Daily sleep rows set type 1 but never isUpload, so that field keeps
                    // SleepDayData's default.
                    val sleepDayData = SleepDayData()
                    sleepDayData.type = 1
                    sleepDayData.quality = todaySleepData.quality
                    sleepDayData.dayTimestamp = toLocalDay(todaySleepData.dayTimestamp)
                    sleepDayData.deepSleep = todaySleepData.deepSleep
                    sleepDayData.lightSleep = todaySleepData.lightSleep
                    sleepDayData.wake = todaySleepData.wake
                    sleepDayData.total = todaySleepData.total
                    arrayList2.add(sleepDayData)
                }
                DbHelper.getInstance()
                if (arrayList.isNotEmpty()) {
                    DbHelper.daoSession.sleepDataBeanDao.insertOrReplaceInTx(arrayList)
                }
                DbHelper.getInstance()
                if (arrayList2.isNotEmpty()) {
                    DbHelper.daoSession.sleepDayDataDao.insertOrReplaceInTx(arrayList2)
                }
                HistorySync.finishSync(historySync, obj2Class)
            }
        }
    }

    /**
     * Completion does nothing; only a handled onNext marks the form synced. A stream that
     * completes without emitting leaves the form unsynced.
     */
    override fun onComplete() {
    }

    /**
     * Any error other than EOFException leaves the flag false, so the form is requested again on
     * the next HistorySync run.
     */
    override fun onError(e: Throwable) {
        // An empty response body counts as a finished sync.
        if (e is EOFException) {
            // finishSync also posts the form's event here, even though no rows were written.
            HistorySync.finishSync(historySync, obj2Class)
        }
    }
}
