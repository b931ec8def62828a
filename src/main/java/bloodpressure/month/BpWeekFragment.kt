/*
 * Shows one week of blood-pressure readings. loadData queries the week's records, fills the
 * averaged summary or the empty state, builds seven daily chart bars and builds a list of a title
 * row plus each day's newest reading. The chart and the list share selection: tapping a bar
 * reselects the list row whose id equals the bar's pid, and tapping a row flags the matching bar
 * through isLast. onCreateView must run before loadData, because it creates the controller that
 * loadData writes to, and the bpStandard observer reloads everything once the first load has
 * passed.
 */
package bloodpressure.month

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.BaseWeekRangeFragment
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
import app.databinding.DataDetailBinding
import java.util.Locale
import kotlin.math.roundToInt
import org.joda.time.DateTime

class BpWeekFragment: BaseWeekRangeFragment<DataDetailBinding>(), BpListItemConsumer {

    /**
     * Assigned in onCreateView, so calling loadData before it throws on this lateinit property.
     */
    lateinit var bpWeekListController: BPWeekListController

    override fun loadData() {
        // Bounds run from the start of weekStart's day to the last millisecond of weekEnd's day,
        // divided by 1000 so they compare against DayTimestamp in seconds.
        val list = DbHelper.queryAscRange(
            BloodPressure::class.java,
            BloodPressureDao.Properties.DayTimestamp,
            BloodPressureDao.Properties.HighPressure,
            BloodPressureDao.Properties.Type,
            BloodPressureDao.Properties.UserId,
            weekStart.withTimeAtStartOfDay().millis / 1000,
            weekEnd.millisOfDay().withMaximumValue().millis / 1000)
        binding?.apply {
            // INVISIBLE keeps the time selector's layout space while there is no data, whereas the
            // content and empty views swap with GONE.
            includeTimeSelect.timeView.visibility = if (list.isEmpty()) View.INVISIBLE else View.VISIBLE
            includeEmpty.contentView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            includeEmpty.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

            if (list.isEmpty()) {
                detailContent.apply {
                    setLeftValue(resources.getString(R.string.health_default_value))
                    setRightValue(resources.getString(R.string.health_default_value))
                    setRightColor(Color.BLACK)
                }
            } else {
                // Sums are kept as floats and rounded once at the end, so highs of 120 and 125
                // give 122.5, which roundToInt makes 123.
                var sumHigh = 0f
                var sumLow = 0f
                list.forEach {
                    sumHigh += it.highPressure
                    sumLow += it.lowPressure
                }
                val avgHigh = (sumHigh / list.size).roundToInt()
                val avgLow = (sumLow / list.size).roundToInt()

                detailContent.apply {
                    setLeftValue("$avgHigh/$avgLow")
                    setRightValue(BloodPressureUtils.getBpText(avgHigh, avgLow))
                    setRightColor(BloodPressureUtils.getBpColor(avgHigh, avgLow))
                }
            }
        }
        val charList = mutableListOf<BpCharItem>()
        var last: BpCharItem? = null
        if (list.isNotEmpty()) {
            // One entry per day, indexes 0 to 6 counted from weekStart, each bounded by that day's
            // first and last second.
            for (i in 0..6) {
                val dayStart = weekStart.plusDays(i).withTimeAtStartOfDay().millis / 1000
                val dayEnd = weekStart.plusDays(i).millisOfDay().withMaximumValue().millis / 1000
                val listDayHigh = DbHelper.queryAscRange(
                    BloodPressure::class.java,
                    BloodPressureDao.Properties.DayTimestamp,
                    BloodPressureDao.Properties.HighPressure,
                    BloodPressureDao.Properties.Type,
                    BloodPressureDao.Properties.UserId, dayStart, dayEnd)

                // A day without readings still gets a bar that carries only its index, so the
                // chart always holds seven entries when the week has any data.
                if (listDayHigh.isEmpty()) {
                    charList.add(BpCharItem(i))
                } else {
                    // results are sorted ascending, so the first entry is the minimum and the last the maximum
                    val minHigh = listDayHigh[0].highPressure
                    val maxHigh = listDayHigh[listDayHigh.size - 1].highPressure
                    var sum = 0f
                    var sumOfLow = 0f
                    listDayHigh.forEach {
                        sum += it.highPressure
                        sumOfLow += it.lowPressure
                    }
                    val avgHigh = (sum / listDayHigh.size).roundToInt()
                    val avgLow = (sumOfLow / listDayHigh.size).roundToInt()
                    // A second query over the same day bounds and filters, ordered by LowPressure
                    // instead, supplies the low minimum and maximum.
                    val listDayLow = DbHelper.queryAscRange(
                        BloodPressure::class.java,
                        BloodPressureDao.Properties.DayTimestamp,
                        BloodPressureDao.Properties.LowPressure,
                        BloodPressureDao.Properties.Type,
                        BloodPressureDao.Properties.UserId, dayStart, dayEnd)
                    val minLow = listDayLow[0].lowPressure
                    val maxLow = listDayLow[listDayLow.size - 1].lowPressure
                    // Because days run forward, last ends as the latest day in the week that has
                    // readings.
                    last = BpCharItem(i, maxHigh, minHigh, maxLow, minLow, avgHigh, avgLow, dayTimestamp = dayStart)
                    charList.add(last)
                }
            }
        }
        // Only the latest non-empty day is flagged, and its averages fill the header below.
        last?.apply {
            isLast = true
        }
        // When no day had data, last stays null and both header values show the default text.
        binding!!.tvHighValue.text = last?.avHigh?.toString() ?: resources.getString(R.string.health_default_value)
        binding!!.tvLowValue.text = last?.avLow?.toString() ?: resources.getString(R.string.health_default_value)
        binding!!.dataWeek.setData(charList)

        // The descending query puts each day's newest reading first, so the list keeps at most one
        // reading per day.
        val bpListWeek = mutableListOf<BloodPressure>()
        for (i in 0..6) {
            val dayStart = weekStart.plusDays(i).withTimeAtStartOfDay().millis / 1000
            val dayEnd = weekStart.plusDays(i).millisOfDay().withMaximumValue().millis / 1000
            val itemList = DbHelper.queryDescFiltered(
                BloodPressure::class.java,
                BloodPressureDao.Properties.DayTimestamp,
                BloodPressureDao.Properties.Type,
                BloodPressureDao.Properties.UserId, dayStart, dayEnd)
            if (itemList.isNotEmpty()) {
                val tmp = itemList[0]
                // the day index doubles as the row id to link list rows with chart bars
                tmp.id = i.toLong()
                bpListWeek.add(tmp)
            }
        }
        val listData = mutableListOf(
            BpListItem(title = true, id = -1L,
                bp = getString(R.string.avg_ssy_szy),
                result = getString(R.string.bp_result),
                plus = getString(R.string.av_heart),
                time = getString(R.string.measure_time))
        )
        // The comparator returns b minus a, which is positive when b is later, so the rows run
        // newest day first.
        val listDataWeek = bpListWeek.sortedWith(Comparator { o1, o2 -> compareDayTimestamp(o1, o2) })
        val finalWeekList = mutableListOf<BloodPressure>()
        listDataWeek.forEach {
            // Readings whose high or low value is zero or below are left out of the list.
            if (it.highPressure > 0 && it.lowPressure > 0) {
                finalWeekList.add(it)
            }
        }
        // After sorting, index 0 is the most recent day, so that row starts selected.
        val mapWeekList = finalWeekList.mapIndexed { index, bloodPressure ->
            BpListItem(
                id = bloodPressure.id,
                high = bloodPressure.highPressure,
                low = bloodPressure.lowPressure,
                bp = "${bloodPressure.highPressure}/${bloodPressure.lowPressure}",
                plus = bloodPressure.pulse.toString(),
                time = rangeFormat.format(bloodPressure.dayTimestamp*1000),
                select = index == 0,
                result = BloodPressureUtils.getBpText(bloodPressure.highPressure, bloodPressure.lowPressure),
                color = BloodPressureUtils.getBpColor(bloodPressure.highPressure, bloodPressure.lowPressure))
        }
        listData.addAll(mapWeekList)
        bpWeekListController.setData(listData)
    }

    /**
     * Returns the timestamp difference as an Int, so a later b sorts before a.
     */
    private fun compareDayTimestamp(a: BloodPressure, b: BloodPressure): Int {
        return (b.dayTimestamp - a.dayTimestamp).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bp_week, container, false)
        initView()

        // The adapter calls showSelectedDay when a bar is tapped.
        val adapter = BpChartAdapter(1, this::showSelectedDay)
        binding!!.dataWeek.registerBinder(BpCharItem::class.java, adapter)

        bpWeekListController = BPWeekListController().apply {
            binding!!.detailListBpTitle.binding.recyclerView.setController(this)
            listItemClick = this@BpWeekFragment
        }

        // Only a stored value of 1 chooses the English tip text; null or any other value chooses
        // the default tip.
        val unit = KvStore.getUnit("key_bp_standard")
        if (unit != null && unit == 1) {
            binding!!.tvMoreTip.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more_en)
        } else {
            binding!!.tvMoreTip.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Changes that arrive while firstLoad is set are ignored; later ones refresh the tip text
        // and run loadData again.
        DeviceDataViewModel.ViewModelHolder.instance.bpStandard.observe(viewLifecycleOwner, object: Observer<Int?> {
            override fun onChanged(it: Int?) {
                if (!firstLoad) {
                    var standard = it
                    // -1 follows the system language: 0 for Chinese, 1 otherwise
                    if (standard != null && standard == -1) {
                        standard = if (Locale.getDefault().language == Locale("zh").language) {
                            0
                        } else {
                            1
                        }
                    }
                    if (standard != null && standard == 1) {
                        binding!!.tvMoreTip.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more_en)
                    } else {
                        binding!!.tvMoreTip.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more)
                    }
                    loadData()
                }
            }
        })
        // The observer is registered before the base class continues its view setup.
        super.onViewCreated(view, savedInstanceState)
        binding!!.tvMoreTip.setOnClickListener(::openStandard)
    }

    /**
     * A bar tap shows that day's averages and date, then rebuilds the list so that only the row
     * whose id equals the bar's pid is selected; the title row has id -1.
     */
    private fun showSelectedDay(item: BpCharItem, select: Boolean) {
        binding!!.apply {
            tvHighValue.text = "${item.avHigh}"
            tvLowValue.text = "${item.avLow}"
            includeTimeSelect.timeView.text = "${DateTime(item.dayTimestamp*1000).toString(rangePattern)}"

            val listWeekData = mutableListOf<BpListItem>()
            bpWeekListController.currentData?.forEach {
                // Rows are copied instead of changed in place, so the controller receives a new
                // list to render.
                listWeekData.add(it.copy(select = it.id.toInt() == item.pid))
            }
            bpWeekListController.setData(listWeekData)
        }
    }

    /**
     * A row tap shows the row's values and time, then rebuilds the chart items so that isLast is
     * true only on the bar whose pid equals the row id and is not -1.
     */
    override fun onSelect(item: BpListItem) {
        binding?.apply {
            tvHighValue.text = "${item.high}"
            tvLowValue.text = "${item.low}"
            includeTimeSelect.timeView.text = "${item.time}"

            val pagePosition = dataWeek.adapter
            val listChart = mutableListOf<BpCharItem>()
            pagePosition.items.forEach {
                val chart =  it as BpCharItem
                val pid = chart.pid
                listChart.add(chart.copy(isLast = pid != -1 && pid == item.id.toInt()))
            }
            // Replacing the items alone does not redraw the chart, so notifyDataSetChanged
            // follows.
            pagePosition.items = listChart
            pagePosition.notifyDataSetChanged()
        }
    }

    /**
     * Navigates by route path to the screen for the blood-pressure standard.
     */
    private fun openStandard(view: View) {
        ARouter.getInstance().build("/Health/standard").navigation()
    }
}
