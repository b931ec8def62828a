/*
 * Shows one day's step data for the selected date: a total, a goal and a 24-bar hourly chart.
 * loadData reads the day's latest uploaded SingleStep record and its StepHistory records in
 * ascending order, then derives the total from the cumulative counts. For today it may append the
 * latest record before drawHistory turns the list into hourly bars. Tapping a bar calls
 * showSelectedDate. Tapping the goal opens a picker, whose choice requestTargetStep sends to the
 * watch and onTargetSaved stores once the watch accepts it. Picking a date sets selectedDate and
 * reloads.
 */
package app.step.chart

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.BaseDayPickerFragment
import app.DateSelectListener
import app.bus.DbHelper
import app.databinding.DataDayBindingBase
import app.device.parser.PaceDeviceProtocol
import app.future.Pipeline
import app.popup.showShortToast
import app.step.chart.model.StepChartEntry
import app.util.DeviceDataViewModel
import app.util.TimeSpanUtils
import ble.BleManager
import com.health.yanhe.doctor.R
import com.health.yanhe.fragments.DataBean.SingleStep
import com.health.yanhe.fragments.DataBean.SingleStepDao
import com.health.yanhe.fragments.DataBean.StepHistory
import com.health.yanhe.fragments.DataBean.StepHistoryDao
import com.health.yanhe.step.adapter.RvItemBinder
import com.loper7.date_time_picker.dialog.CardNumberPickerDialog
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

class StepDayFragment : BaseDayPickerFragment<DataDayBindingBase>(), DateSelectListener {
    /**
     * Chart tap callback: shows the bar's steps and a range from its timestamp to one hour later,
     * formatted with timePattern.
     */
    private fun showSelectedDate(entry: StepChartEntry, selected: Boolean) {
        binding!!.dayTimeText.text = "" + entry.step
        val time = DateTime(entry.timestamp * 1000)
        binding!!.timeSelectBinding.timeRangeText.text =
            (time.toString(timePattern) + "-" + time.plusHours(1).toString(timePattern))
    }

    /**
     * 将累计步数记录按小时拆分（与上一条记录的差值）后绘制24个点
     */
    private fun drawHistory(arrayList: List<StepHistory>) {
        // Every hour key from 0 to 23 is filled before the entries are built, so the later !!
        // lookups cannot fail.
        val arrayMap: MutableMap<Int, StepHistory> = HashMap(24)
        var i = 0
        var max = 0
        var step = 0
        // The record last used for a bar, so each bar is measured from the previous hour that had
        // data, not from the previous clock hour.
        var history: StepHistory? = null
        while (true) {
            var flag = false
            // Stops at the first record found in hour i, so with an ascending list only the hour's
            // earliest record is used.
            val iterator: Iterator<StepHistory> = arrayList.iterator()
            var s: Int
            while (true) {
                if (!iterator.hasNext()) {
                    break
                } else {
                    val item = iterator.next()
                    val calendar = Calendar.getInstance()
                    // dayTimestamp is in seconds, and the hour is taken in the device's default
                    // time zone.
                    calendar.time = Date(1000 * (item.dayTimestamp as Long))
                    if (calendar.get(Calendar.HOUR_OF_DAY) == i) {
                        // Example: earliest records of 500 at hour 8 and 1200 at hour 9 give bars
                        // of 500 and 700. A drop, such as 1200 then 300, counts as a reset, so the
                        // bar is the raw 300.
                        s = if (history == null) {
                            item.currentStep
                        } else {
                            Math.max(
                                if (item.currentStep - history.currentStep >= 0) item.currentStep - history.currentStep else item.currentStep,
                                0
                            )
                        }
                        val hourHistory = StepHistory()
                        hourHistory.currentStep = s
                        hourHistory.dayTimestamp = item.dayTimestamp
                        arrayMap[i] = hourHistory
                        max = Math.max(max, s)
                        history = item
                        flag = true
                        break
                    }
                }
            }
            // An hour with no record gets a zero bar, and its dayTimestamp is left unset.
            if (!flag) {
                val emptyHistory = StepHistory()
                emptyHistory.currentStep = 0
                arrayMap[i] = emptyHistory
            }
            i++
            if (i > 23) {
                // Scales the axis in thousands: a max of 7500 gives level 3, labels 0, 3k, 6k and
                // 9k, and step 12, so each entry gets 12000. A max of 0 gives level 1 and 4000.
                val level = max / 3000 + 1
                step = 4 * level
                binding!!.dayView.setYunit(
                    arrayOf("0", "" + level + "k", "" + level * 2 + "k", "" + level * 3 + "k")
                )
                val entries = ArrayList<StepChartEntry>(24)
                i = 0
                // Ends as the last hour with a non-zero count; that bar is preselected and its
                // steps and hour are shown.
                var entry: StepChartEntry? = null
                while (true) {
                    val chartEntry = StepChartEntry(arrayMap[i]!!.currentStep, (step * 1000).toFloat(), arrayMap[i]!!.dayTimestamp)

                    entries.add(chartEntry)
                    if (chartEntry.step != 0) {
                        entry = chartEntry
                    }
                    i++
                    if (i > 23) {
                        break
                    }
                }
                if (entry != null) {
                    entry.selected = true
                    val time = DateTime(entry.timestamp * 1000)
                    binding!!.timeSelectBinding.timeRangeText.text =
                        (time.toString(timePattern) + "-" + time.plusHours(1).toString(timePattern))
                }
                binding!!.timeSelectBinding.timeRangeText.visibility =
                    if (entry == null) View.INVISIBLE else View.VISIBLE
                binding!!.dayView.setData(entries)
                binding!!.dayTimeText.text = if (entry == null) resources.getString(R.string.health_default_value) else StringBuilder().append(
                    entry.step
                ).toString()
                binding!!.timeSelectBinding.timeRangeText.visibility =
                    if (entry != null) View.VISIBLE else View.INVISIBLE
                binding!!.heatEmptyBinding.emptyView.visibility = View.GONE
                return
            }
        }
    }


    /**
     * Values from the day's latest uploaded record, set by loadData. targetStep also seeds the
     * goal picker and is replaced by onTargetSaved.
     */
    private var currentStep = 0
    private var targetStep = 0
    private var dayTimestamp = 0L

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // Both queries cover the selected date in epoch seconds, from the start of the day to
        // 23:59:59.
        val queryLatestUploaded = DbHelper.queryLatestUploaded(
            SingleStep::class.java,
            SingleStepDao.Properties.DayTimestamp,
            SingleStepDao.Properties.Type,
            SingleStepDao.Properties.Latest,
            SingleStepDao.Properties.UserId,
            selectedDate!!.withTimeAtStartOfDay().millis / 1000,
            selectedDate!!.millisOfDay().withMaximumValue().millis / 1000
        )
        val queryRangeAscSimple = DbHelper.queryRangeAscSimple(
            StepHistory::class.java,
            StepHistoryDao.Properties.DayTimestamp,
            StepHistoryDao.Properties.UserId,
            selectedDate!!.withTimeAtStartOfDay().millis / 1000,
            selectedDate!!.millisOfDay().withMaximumValue().millis / 1000
        )
        // Sums the cumulative readings: each record adds its rise over the one before it, and a
        // drop counts as a counter reset. Example: 100, 300, 50, 120 gives 100 + 200 + 50 + 70 =
        // 420.
        var max = 0
        var c = 0
        for (sport_history in queryRangeAscSimple) {
            if (sport_history.currentStep < max) {
                max = 0
            }
            c += sport_history.currentStep - max
            max = sport_history.currentStep
        }
        // With no uploaded record, the goal falls back to the shared stepGoal, which must be
        // non-null or the !! throws.
        if (queryLatestUploaded.isEmpty()) {
            binding!!.detailSingleView.setStepValue(getString(R.string.health_default_value))
            binding!!.detailSingleView.setTargetValue(
                DeviceDataViewModel.getInstance().stepGoal.value.toString()
            )
            currentStep = 0
            targetStep = DeviceDataViewModel.getInstance().stepGoal.value!!
            dayTimestamp = 0
        } else {
            // Shows the larger of the record's count and the summed total; the branches below may
            // overwrite this text.
            binding!!.detailSingleView.setStepValue("" + Math.max(queryLatestUploaded[0].currentStep, c))
            binding!!.detailSingleView.setTargetValue("" + queryLatestUploaded[0].targetStep)

            currentStep = queryLatestUploaded[0].currentStep
            targetStep = queryLatestUploaded[0].targetStep
            dayTimestamp = queryLatestUploaded[0].dayTimestamp
        }
        DeviceDataViewModel.getInstance().stepGoal.value = targetStep
        Log.d("getDayOxyGenData", "startTime" + selectedDate!!.withTimeAtStartOfDay().millis / 1000)
        Log.d("getDayOxyGenData", "endTime" + selectedDate!!.millisOfDay().withMaximumValue().millis / 1000)
        // When today's latest count exceeds the summed total, it becomes the shown value and is
        // appended as a history point for drawHistory. Other days show only the summed total.
        if (queryRangeAscSimple.isNotEmpty()) {
            if (TimeSpanUtils.isSameDay(selectedDate!!.millis, System.currentTimeMillis())) {
                if (currentStep > c) {
                    binding!!.detailSingleView.setStepValue("" + currentStep)
                    val sport_history = StepHistory()
                    sport_history.currentStep = currentStep
                    sport_history.targetStep = targetStep
                    sport_history.dayTimestamp = dayTimestamp
                    queryRangeAscSimple.add(sport_history)
                } else {
                    binding!!.detailSingleView.setStepValue("" + c)
                }
            } else {
                binding!!.detailSingleView.setStepValue("" + c)
            }
            drawHistory(queryRangeAscSimple)
        } else {
            // Without history, today charts the latest record alone if it has steps. Otherwise an
            // empty list gives 24 zero bars and the default text.
            if (TimeSpanUtils.isSameDay(selectedDate!!.millis, System.currentTimeMillis())) {
                if (currentStep > 0) {
                    binding!!.detailSingleView.setStepValue("" + currentStep)
                    val sport_history = StepHistory()
                    sport_history.currentStep = currentStep
                    sport_history.targetStep = targetStep
                    sport_history.dayTimestamp = dayTimestamp
                    queryRangeAscSimple.add(sport_history)
                    drawHistory(queryRangeAscSimple)
                } else {
                    binding!!.detailSingleView.setValue(getString(R.string.health_default_value))
                    drawHistory(ArrayList())
                }
            } else {
                binding!!.detailSingleView.setValue(getString(R.string.health_default_value))
                drawHistory(ArrayList())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Assigned in showTargetPicker before the dialog is shown, so the cancel handler's dismiss
     * finds a built dialog.
     */
    lateinit var pickerDialog: CardNumberPickerDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DataDayBindingBase>(
            inflater, R.layout.fragment_step_day, container, false
        )
        initView()
        binding!!.detailSingleView.setTargetClick {
            showTargetPicker(it)
        }
        val data = ArrayList<StepChartEntry>()
        // The chart starts empty, and drawHistory later supplies its data.
        binding!!.dayView.bindItems(StepChartEntry::class.java,
            RvItemBinder(
                RvItemBinder.Type.STEP, 0
            ) { entry: StepChartEntry, selected: Boolean ->
                showSelectedDate(entry, selected)
            }, data
        )
        return binding?.root
    }


    private fun showTargetPicker(v: View) {
        // The goal is written to the watch, so the picker opens only while BLE is connected.
        if (BleManager.getInstance().isConnected) {
            val array = arrayListOf(0)
            val builder = CardNumberPickerDialog.builder(requireActivity())
            builder.setTitle(getString(R.string.targe_step))
            builder.setDisplayType(array.toIntArray())
            builder.setBackGroundModel(2)
            builder.showBackNow(false)
            builder.setAssistColor(0)
            // The picker counts in thousands: a goal of 8500 opens at 8, and choosing 10 sends
            // 10000.
            builder.setDefaultValue(targetStep / 1000)
            builder.setFormatter(null)
            builder.setWrapSelectorWheel(false)
            builder.setThemeColor(0)
            builder.showDateLabel(true)
            builder.setTouchHideable(true)
            builder.showFocusDateInfo(true)
            builder.setOnChoose(getString(R.string.sure)) { value -> requestTargetStep(value.toInt() * 1000) }
            builder.setOnCancel(getString(R.string.cancel)) { pickerDialog.dismiss() }
            pickerDialog = builder.build()
            pickerDialog.setCancelable(false)
            pickerDialog.show()
        } else {
            showShortToast(R.string.watch_disconnect)
        }
    }

    /**
     * 请求设置目标
     */
    fun requestTargetStep(step: Int): Pipeline<Void?> {
        // A failure shows the fail toast, and success passes the step on to onTargetSaved. The
        // cast throws if the protocol is not a PaceDeviceProtocol.
        return (BleManager.getInstance().protocol as PaceDeviceProtocol).setStepAim(step)
            .onError {
                showFailToast(it)
            }
            .subscribe {
                onTargetSaved(step, it)
            }
    }

    private fun showFailToast(e: Throwable?) {
        Toast.makeText(context, resources.getString(R.string.fail), Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs only after the watch accepts the goal. If the fragment has no activity, the result,
     * view, field and stepGoal updates are all skipped.
     */
    private fun onTargetSaved(step: Int, s:Void?) {
        val intent = Intent()
        intent.putExtra("targetStep", step)
        if (activity != null) {
            requireActivity().setResult(100, intent)
            binding!!.detailSingleView.setTargetValue("" + step)
            targetStep = step
            DeviceDataViewModel.getInstance().stepGoal.value = targetStep
            Toast.makeText(context, resources.getString(R.string.success), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Reloads both the total and the chart for the newly picked day.
     */
    override fun onDateSelected(calendar: com.haibin.calendarview.Calendar) {
        val dateTime = DateTime(calendar.timeInMillis)
        selectedDate = dateTime
        binding!!.timeSelectBinding.dateText.text = selectedDate!!.toString(datePattern)
        loadData()
    }

}
