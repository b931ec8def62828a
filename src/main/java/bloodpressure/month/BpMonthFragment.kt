/*
 * Shows a year of blood pressure readings as twelve monthly chart bars and a list of monthly
 * averages, with the year's average in a summary above them. loadData reads rows through DbHelper
 * and builds one BpCharItem per month for the chart. For each month with data it also builds one
 * in-memory BloodPressure for the list, then hands both to the views. The chart and the list share
 * a key: a month's index is both the chart item's pid and the list row's id, so tapping either
 * side marks the matching entry on the other. The bpStandard observer picks the tip text and
 * reloads data when the standard changes after the first load.
 */
package bloodpressure.month

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.BaseYearFragment
import app.family.bp.adapter.BpCharItem
import app.family.bp.adapter.BpChartAdapter
import bp.model.BpListItem
import bp.model.BpListItemConsumer
import app.bus.DbHelper
import app.util.BloodPressureUtils
import app.util.DeviceDataViewModel
import app.util.KvStore
import app.util.MoreTipUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.health.yanhe.bloodpressure.control.BPWeekListController
import com.health.yanhe.doctor.R
import com.health.yanhe.fragments.DataBean.BloodPressure
import com.health.yanhe.fragments.DataBean.BloodPressureDao
import app.databinding.BloodPressureDetailBinding
import org.joda.time.DateTime
import java.util.Arrays
import java.util.Locale

/**
 * Registers itself as the list's BpListItemConsumer so that taps on list rows reach onSelect.
 */
class BpMonthFragment : BaseYearFragment<BloodPressureDetailBinding>(),
        BpListItemConsumer {

    /**
     * Assigned in onCreateView. loadData and the chart tap handler both read it, so neither may
     * run before the view is created.
     */
    lateinit var bpWeekListController: BPWeekListController
    /**
     * All month bounds derive from yearStartMillis: startMillis and endMillis are the first and
     * last day of the starting month. Each chart month shifts both by whole months. Stored
     * timestamps are compared in seconds, hence every division by 1000.
     */
    override fun loadData() {
        val start = yearStartMillis
        val startMillis = DateTime(start)
                .dayOfMonth().withMinimumValue()
        val endMillis = DateTime(start)
                .dayOfMonth().withMaximumValue()

        val end = yearEndMillis
        val eDate = DateTime(end)
                .dayOfMonth().withMaximumValue()

        // One query spans the starting month's first day at midnight through the last millisecond
        // of the month holding yearEndMillis. It feeds the year summary and decides whether any
        // chart data is built.
        val bpList = DbHelper.queryAscRange(BloodPressure::class.java,
                BloodPressureDao.Properties.DayTimestamp,
                BloodPressureDao.Properties.HighPressure,
                BloodPressureDao.Properties.Type,
                BloodPressureDao.Properties.UserId,
                startMillis.withTimeAtStartOfDay().millis / 1000,
                eDate.millisOfDay().withMaximumValue().millis / 1000)
        // UI updates run only while binding is set; the chart and list data below are built either
        // way.
        if (binding != null) {
            binding!!.headerBinding.titleText.visibility = if (bpList.isEmpty()) View.INVISIBLE else View.VISIBLE
            binding!!.monthBinding.chartLayout.visibility = if (bpList.isEmpty()) View.GONE else View.VISIBLE
            binding!!.monthBinding.emptyLayout.visibility = if (bpList.isEmpty()) View.VISIBLE else View.GONE
            // With no rows, both summary values fall back to the placeholder string, and the
            // result is shown in black.
            if (bpList.isEmpty()) {
                val detailContent = binding!!.detailContent
                detailContent.setLeftValue(
                        detailContent.resources.getString(R.string.health_default_value))
                detailContent.setRightValue(
                        detailContent.resources.getString(R.string.health_default_value))
                detailContent.setRightColor(Color.BLACK)
            } else {
                // Sums are kept as floats and then rounded, e.g. highs 120, 130 and 135 give 385 /
                // 3 = 128.33, shown as 128.
                var highSum = 0.0f
                var lowSum = 0.0f
                for (bloodPressure in bpList) {
                    highSum += bloodPressure.highPressure.toFloat()
                    lowSum += bloodPressure.lowPressure.toFloat()
                }
                val avgHigh = Math.round(highSum / bpList.size)
                val avgLow = Math.round(lowSum / bpList.size)
                val detailContent = binding!!.detailContent
                detailContent.setLeftValue("$avgHigh/$avgLow")
                detailContent.setRightValue(BloodPressureUtils.getBpText(avgHigh, avgLow))
                detailContent.setRightColor(BloodPressureUtils.getBpColor(avgHigh, avgLow))
            }
        }
        // When displayData is false, monthItems stays empty, lastItem stays null, and the list
        // holds only its title row.
        val displayData = (bpList.isNotEmpty())
        var lastItem: BpCharItem? = null
        val monthItems: MutableList<BpCharItem> = ArrayList()
        val bloodPressureList: MutableList<BloodPressure> = ArrayList()
        if (displayData) {
            // One chart entry per month; the month index doubles as the list item id
            for (i in 0 until 12) {
                // Each window runs from the month's first day at midnight to the last millisecond
                // of its last day, in seconds. endMillis is shifted from the starting month's last
                // day, e.g. January 31 gives March 31 after two months and April 30 after three.
                val start1 = startMillis.plusMonths(i).withTimeAtStartOfDay().millis / 1000
                val end1 = endMillis.plusMonths(i).millisOfDay().withMaximumValue().millis / 1000
                val dataList = DbHelper.queryAscRange(BloodPressure::class.java,
                        BloodPressureDao.Properties.DayTimestamp,
                        BloodPressureDao.Properties.HighPressure,
                        BloodPressureDao.Properties.Type,
                        BloodPressureDao.Properties.UserId,
                        start1,
                        end1)
                // A month without readings still gets a zeroed item with timestamp 0, so the chart
                // keeps twelve slots, but it adds no list row.
                if (dataList.isEmpty()) {
                    monthItems.add(BpCharItem(i, 0, 0, 0, 0, 0, 0, 0,
                            0, false))
                } else {
                    // The first and last rows are read as the month's lowest and highest systolic
                    // values, which relies on rows coming back ascending by HighPressure. The
                    // second query, ordered by LowPressure, gives the diastolic range the same
                    // way.
                    val minHigh = dataList[0].highPressure
                    val maxHigh = dataList.last().highPressure
                    val dataList1 = DbHelper.queryAscRange(BloodPressure::class.java,
                            BloodPressureDao.Properties.DayTimestamp,
                            BloodPressureDao.Properties.LowPressure,
                            BloodPressureDao.Properties.Type,
                            BloodPressureDao.Properties.UserId,
                            start1,
                            end1)
                    val minLow = dataList1[0].lowPressure
                    val maxLow = dataList1.last().lowPressure
                    var dataHighSum = 0.0f
                    var dataLowSum = 0.0f
                    // Pulse is averaged only for the list row; the chart item does not receive it.
                    var dataPluseSum = 0.0f
                    for (bloodPressure in dataList) {
                        val highPressure = bloodPressure.highPressure
                        dataHighSum += highPressure.toFloat()
                        dataLowSum += bloodPressure.lowPressure.toFloat()
                        dataPluseSum += bloodPressure.pulse.toFloat()
                    }
                    val avgHigh = Math.round(dataHighSum / dataList.size)
                    val avgLow = Math.round(dataLowSum / dataList.size)
                    val avgPulse = Math.round(dataPluseSum / dataList.size)
                    // Later months overwrite lastItem, so it ends as the latest month that has
                    // readings.
                    lastItem = BpCharItem(i, maxHigh, minHigh, maxLow,
                            minLow, avgHigh, avgLow, 0, start1, false)
                    monthItems.add(lastItem)
                    // The in-memory row's id is the month index, matching the chart item's pid. It
                    // carries type 3 and the month's start timestamp, which the list later formats
                    // as its time.
                    val bloodPressure = BloodPressure()
                    bloodPressure.id = (i + 0).toLong()
                    bloodPressure.type = 3
                    bloodPressure.dayTimestamp = start1
                    bloodPressure.highPressure = avgHigh
                    bloodPressure.lowPressure = avgLow
                    bloodPressure.pulse = avgPulse
                    bloodPressureList.add(bloodPressure)
                }
            }
        }
        // Marks the latest month with data; onSelect later moves this same flag to whichever month
        // is chosen.
        if (lastItem != null) {
            lastItem.isLast = true
        }
        if (binding != null) {
            // The large values show the latest month's averages, or the placeholder when no month
            // has data.
            binding!!.dateText.setText(
                    if (lastItem != null) StringBuilder().append(lastItem.avHigh).append("")
                            .toString() else this.resources.getString(
                            R.string.health_default_value))
            binding!!.timeText.setText(
                    if (lastItem != null) StringBuilder().append(lastItem.avLow).append("")
                            .toString() else this.resources.getString(
                            R.string.health_default_value))
            binding!!.monthView.setData(monthItems)
        }
        // This is the list's header row. Its id of -1 never equals a month index, so a chart tap
        // never selects it.
        val title = BpListItem(true, -1L, 0, 0, getString(
                R.string.avg_ssy_szy), getString(R.string.av_heart),
                getString(R.string.measure_time), getString(R.string.bp_result),
                0, false)
        val titles = arrayOf(title)
        val tips: MutableList<BpListItem> = ArrayList(Arrays.asList(*titles))
        // Rows are ordered newest month first; a difference of seconds within one year fits in an
        // Int. Rows with zero averages are dropped. Only the first remaining row, the newest
        // month, starts selected.
        val listData = bloodPressureList
                .sortedWith(Comparator { o1, o2 -> (o2.dayTimestamp - o1.dayTimestamp).toInt() })
                .filter { it.highPressure > 0 && it.lowPressure > 0 }
                .mapIndexed { index, bloodPressure ->
                    BpListItem(
                            false, bloodPressure.id,
                            bloodPressure.highPressure,
                            bloodPressure.lowPressure,
                            "${bloodPressure.highPressure}/${bloodPressure.lowPressure}",
                            "${bloodPressure.pulse}",
                            monthFormat.format(bloodPressure.dayTimestamp * 1000),
                            BloodPressureUtils.getBpText(bloodPressure.highPressure, bloodPressure.lowPressure),
                            BloodPressureUtils.getBpColor(bloodPressure.highPressure, bloodPressure.lowPressure),
                            index == 0
                    )
                }
        tips.addAll(listData)
        bpWeekListController.setData(tips)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bp_month, container, false)
        initView()
        val items: MutableList<BpCharItem?> = ArrayList()
        // A chart tap shows the tapped month's averages and its month title. It then copies the
        // list rows so that only the row whose id equals the month's pid is selected. The handler
        // reads the bpWeekListController property, which is assigned further down, before any tap
        // can arrive.
        binding!!.monthView.bindItems(BpCharItem::class.java, BpChartAdapter(2
        ) { monthItem: BpCharItem, _: Boolean ->
            binding!!.dateText.text = "${monthItem.avHigh}"
            binding!!.timeText.text = "${monthItem.avLow}"
            val dateTime = DateTime(monthItem.dayTimestamp * 1000)
            binding!!.headerBinding.titleText.text = dateTime.toString(monthPattern)
            val list: MutableList<BpListItem> = ArrayList()
            val item = (bpWeekListController.getCurrentData() as List<BpListItem>?)
                    ?.map { it.copy(
                            select = (it.id.toInt() == monthItem.pid)
                    ) }
            if (item != null) {
                list.addAll(item)
            }
            bpWeekListController.setData(list)
        }, items)

        // The controller is created after the chart handler is set up, which is why the handler
        // must use the property and not this local.
        val bpWeekListController = BPWeekListController()
        binding!!.bpTitleView.binding.recyclerView.setController(bpWeekListController)
        bpWeekListController.listItemClick = this
        this.bpWeekListController = bpWeekListController
        // A stored standard of 1 selects the bp_tip_level_more_en text; any other value, including
        // none, uses the default tip.
        val unit = KvStore.getUnit("key_bp_standard")
        if (unit != null && unit == 1) {
            binding!!.summaryText.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more_en)
        } else {
            binding!!.summaryText.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before super.onViewCreated. It ignores updates while
        // firstLoad is true.
        DeviceDataViewModel.ViewModelHolder.instance.bpStandard.observe(viewLifecycleOwner, Observer { standard ->
            var standardType = standard
            if (firstLoad) return@Observer
            // A value of -1 means the device language decides: Chinese gives standard 0, and any
            // other language gives 1.
            if (standardType != null && standardType == -1) {
                standardType = if (Locale.getDefault().language == java.util.Locale("zh").language) {
                    0
                } else {
                    1
                }
            }
            if (standardType != null && standardType == 1) {
                binding!!.summaryText.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more_en)
            } else {
                binding!!.summaryText.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more)
            }
            // Reloads so the summary, chart and list are rebuilt after the standard changes.
            loadData()
        })
        super.onViewCreated(view, savedInstanceState)
        // Tapping the tip opens the standard page.
        binding!!.summaryText.setOnClickListener { openStandardPage(it) }
    }

    /**
     * Runs when a list row is tapped and mirrors the chart handler in the other direction.
     */
    override fun onSelect(tip: BpListItem) {
        if (binding != null) {
            binding!!.dateText.setText("${tip.high}")
            binding!!.timeText.setText("${tip.low}")
            binding!!.headerBinding.titleText.setText(tip.time)
            val monthAdapter = binding!!.monthView.adapter
            // Only the chart item whose pid equals the row's id keeps isLast, and every other item
            // is cleared; a pid of -1 is excluded explicitly. The items are replaced with copies,
            // so notifyDataSetChanged is needed to redraw the chart.
            val items = monthAdapter.items.map { item ->
                (item as BpCharItem).copy(
                        isLast = item.pid != -1 && item.pid == tip.id.toInt()
                )
            }
            monthAdapter.items = items
            monthAdapter.notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Opens the "/Health/standard" route through ARouter with no arguments.
         */
        private fun openStandardPage(v: View) {
            ARouter.getInstance().build("/Health/standard")
                    .navigation()
        }
    }
}
