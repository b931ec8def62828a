/*
 * Shows one day of blood pressure readings as an hourly chart, a day average with level text and
 * colour, a dot plot over a classification grid, and a list of the readings. onCreateView wires
 * the chart and list adapters and inflates the grid layout picked by the stored standard.
 * onViewCreated watches for standard changes to swap that grid and reload. Date selection sets
 * selectedDate and calls loadData, which rebuilds everything from DbHelper queries. Dots are kept
 * in pressureViews by record id so that a list selection can restyle its dot through
 * highlightPoint.
 */
package bloodpressure.month

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.BaseDayPickerFragment
import app.DateSelectListener
import app.family.bp.adapter.BpCharItem
import app.family.bp.adapter.BpChartAdapter
import app.family.bp.adapter.BpListAdapter
import app.family.bp.adapter.BpTitleAdapter
import app.bus.DbHelper
import app.util.BloodPressureUtils
import app.util.DeviceDataViewModel
import app.util.KvStore
import app.util.MoreTipUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.haibin.calendarview.Calendar
import com.health.yanhe.doctor.R
import com.health.yanhe.fragments.DataBean.BloodPressure
import com.health.yanhe.fragments.DataBean.BloodPressureDao
import com.health.yanhe.fragments.DataBean.BloodPressureListTitle
import app.databinding.DetailDayBinding3
import me.drakeet.multitype.Items
import me.jessyan.autosize.utils.AutoSizeUtils
import org.joda.time.DateTime
import me.drakeet.multitype.MultiTypeAdapter
import java.util.Locale
import kotlin.math.roundToInt

class BloodPressureDayFragment : BaseDayPickerFragment<DetailDayBinding3?>(), DateSelectListener {
    private var adapter: MultiTypeAdapter? = null
    /**
     * Maps a record id to its plotted dot view. loadData empties and refills it, and
     * highlightPoint reads it.
     */
    private val pressureViews = HashMap<Long, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DetailDayBinding3>(
            inflater,
            R.layout.fragment_bp_day,
            container,
            false
        )
        val rawItems = ArrayList<BpCharItem>()
        // The chart starts with an empty list that loadData replaces through setData, and tapping
        // a bar reports to showHourDetail.
        binding!!.dataDay.bindItems(
            BpCharItem::class.java,
            BpChartAdapter(0) { item, selected -> showHourDetail(item, selected) },
            rawItems
        )
        adapter = MultiTypeAdapter()
        // A list row tap passes its BloodPressure to highlightPoint, which finds the matching dot
        // by id.
        adapter!!.register(BloodPressure::class.java, BpListAdapter(
            context, 0
        ) { pressure, selected -> highlightPoint(pressure, selected) })
        adapter!!.register(BloodPressureListTitle::class.java, BpTitleAdapter(context, 0))
        binding!!.cardList.binding.recyclerView.adapter = adapter
        initView()
        binding?.let {
            val explainText: TextView = it.valueView
            // Here -1 is not mapped by locale, so any stored value other than 1 picks the cn tip
            // and the cn grid.
            when (KvStore.getUnit("key_bp_standard")) {
                1 ->
                    explainText.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more_en)
                else ->
                    explainText.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more)
            }

            // The container must hold exactly one grid, because loadData and the dot plot look up
            // cl_data_show inside it.
            it.cardList.binding.dataContainer.removeAllViews()
            it.cardList.binding.dataContainer.addView(
                layoutInflater.inflate(
                    when (KvStore.getUnit("key_bp_standard")) {
                        1 -> R.layout.bp_data_show_view
                        else -> R.layout.bp_data_show_view_cn
                    }, it.cardList.binding.dataContainer, false
                )
            )
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DeviceDataViewModel.ViewModelHolder.instance.bpStandard.observe(
            viewLifecycleOwner,
            Observer { unit: Int? ->
                if (firstLoad) {
                    // Until the first load, the standard is left to onCreateView and the first
                    // load.
                    return@Observer
                }
                // -1 means no standard chosen yet: follow the system language
                val unitX =
                    if (unit == -1) {
                        // For example, a device language of "zh" gives 0 and the cn grid, and any
                        // other language gives 1.
                        if (Locale.getDefault().language == Locale("zh").language) 0 else 1
                    } else unit
                when (unitX) {
                    1 -> {
                        binding!!.valueView.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more_en)
                        binding!!.cardList.binding.dataContainer.removeAllViews()
                        binding!!.cardList.binding.dataContainer.addView(
                            layoutInflater.inflate(
                                R.layout.bp_data_show_view,
                                binding!!.cardList.binding.dataContainer, false
                            )
                        )
                    }
                    else -> {
                        binding!!.valueView.text = MoreTipUtils.buildMoreTip(R.string.bp_tip_level_more)
                        binding!!.cardList.binding.dataContainer.removeAllViews()
                        binding!!.cardList.binding.dataContainer.addView(
                            layoutInflater.inflate(
                                R.layout.bp_data_show_view_cn,
                                binding!!.cardList.binding.dataContainer, false
                            )
                        )
                    }
                }
                // load data
                loadData()
            })

        super.onViewCreated(view, savedInstanceState)

        binding!!.valueView.setOnClickListener {
            ARouter.getInstance().build("/Health/standard").navigation()
        }
    }

    override fun onDateSelected(calendar: Calendar) {
        // The dot plot and list are rebuilt only while a binding exists.
        selectedDate = DateTime(calendar.timeInMillis)
        binding?.let {
            it.chartBinding.dateView.text = selectedDate.toString(datePattern)
            loadData()
        }
    }

    override fun loadData() {
        // Dots from the previous load are removed from the grid before the map is cleared, so they
        // do not pile up across dates.
        for (point in pressureViews.values) {
            (binding!!.cardList.binding.dataContainer
                .findViewById<View>(R.id.cl_data_show) as ViewGroup).removeView(point)
        }
        pressureViews.clear()

        // Both bounds are epoch seconds, from the start of the day to its last millisecond divided
        // by 1000.
        val startTime = selectedDate.withTimeAtStartOfDay().millis / 1000
        val endTime = selectedDate.millisOfDay().withMaximumValue().millis / 1000
        Log.d("getDayPressureData", "startTime" + startTime)
        Log.d("getDayPressureData", "endTime" + endTime)

        // listData feeds the dot plot and the list, while listChart drives the day average and
        // whether the chart area is shown.
        val listData: List<BloodPressure> = DbHelper.queryRangeDesc(BloodPressure::class.java,
            BloodPressureDao.Properties.DayTimestamp, BloodPressureDao.Properties.Type, BloodPressureDao.Properties.UserId, startTime, endTime)

        val listChart: List<BloodPressure> = DbHelper.queryRangeAsc(BloodPressure::class.java,
            BloodPressureDao.Properties.DayTimestamp, BloodPressureDao.Properties.HighPressure,
            BloodPressureDao.Properties.Type, BloodPressureDao.Properties.UserId, startTime, endTime)

        binding?.let {
            // On an empty day the time label turns INVISIBLE, so it keeps its space, while the
            // content is removed and the empty view shown.
            it.chartBinding.timeView.visibility = if (listChart.isEmpty()) View.INVISIBLE else View.VISIBLE
            it.cardBinding.contentView.visibility = if (listChart.isEmpty()) View.GONE else View.VISIBLE
            it.cardBinding.emptyView.visibility = if (listChart.isEmpty()) View.VISIBLE else View.GONE
        }

        if (listChart.isEmpty()) {
            binding?.let {
                it.detailContent.setLeftValue(resources.getString(R.string.health_default_value))
                it.detailContent.setRightValue(resources.getString(R.string.health_default_value))
                it.detailContent.setRightColor(Color.BLACK)
            }
        } else {
            // ssy sums highPressure and szy sums lowPressure over every reading of the day, and
            // each is then rounded to a whole number.
            var ssy = 0f
            var szy = 0f
            for (pressure in listChart) {
                ssy += pressure.highPressure.toFloat()
                szy += pressure.lowPressure.toFloat()
            }
            // For example, highs 120 and 125 give 122.5, which roundToInt rounds up to 123.
            ssy = (ssy / listChart.size).roundToInt().toFloat()
            szy = (szy / listChart.size).roundToInt().toFloat()
            binding?.let {
                it.detailContent.setLeftValue(ssy.toInt().toString() + "/" + szy.toInt())
                // Text and colour come from BloodPressureUtils for the rounded average pair.
                it.detailContent.setRightValue(BloodPressureUtils.getBpText(ssy.toInt(), szy.toInt()))
                it.detailContent.setRightColor(BloodPressureUtils.getBpColor(ssy.toInt(), szy.toInt()))
            }
        }

        // After the loop, title is the latest hour that has readings, because hours run from 0
        // upward. It is flagged isLast and its averages fill the title and subtitle.
        var title: BpCharItem? = null
        val items = ArrayList<BpCharItem>()
        if (listChart.isNotEmpty()) {
            // The chart always gets 24 items, one for each hour span [i, i+1) in seconds. Hours
            // with no readings get an all-zero item.
            for (i in 0..23) {
                val timeStart = selectedDate.withTimeAtStartOfDay().plusHours(i).millis / 1000
                val timeEnd = selectedDate.withTimeAtStartOfDay().plusHours(i + 1).millis / 1000
                Log.e(TAG, "endHourTime=$timeEnd")
                val pressuresHigh: List<BloodPressure> = DbHelper.queryRangeAsc(BloodPressure::class.java,
                    BloodPressureDao.Properties.DayTimestamp, BloodPressureDao.Properties.HighPressure,
                    BloodPressureDao.Properties.Type, BloodPressureDao.Properties.UserId, timeStart, timeEnd)
                if (pressuresHigh.isEmpty()) {
                    items.add(BpCharItem(0, 0, 0, 0, 0, 0))
                } else {
                    // highStart and highEnd are the first and last elements of the hour's result,
                    // and the low pair comes from a second query over the same span.
                    val highStart = pressuresHigh[0].highPressure
                    val highEnd = pressuresHigh[pressuresHigh.size - 1].highPressure
                    val pressuresLow: List<BloodPressure> = DbHelper.queryRangeAsc(BloodPressure::class.java,
                        BloodPressureDao.Properties.DayTimestamp, BloodPressureDao.Properties.LowPressure,
                        BloodPressureDao.Properties.Type, BloodPressureDao.Properties.UserId, timeStart, timeEnd)
                    val lowStart = pressuresLow[0].lowPressure
                    val lowEnd = pressuresLow[pressuresLow.size - 1].lowPressure
                    var sumHigh = 0f
                    var sumLow = 0f
                    for (pressure in pressuresHigh) {
                        sumHigh += pressure.highPressure.toFloat()
                        sumLow += pressure.lowPressure.toFloat()
                    }
                    // avgLow divides by pressuresHigh.size because sumLow was summed over those
                    // same records. For example, 118/76 and 121/79 give 119.5 and 77.5, which
                    // round to 120 and 78.
                    val avgHigh = (sumHigh / pressuresHigh.size).roundToInt()
                    val avgLow = (sumLow / pressuresHigh.size).roundToInt()
                    // dayTimestamp holds the hour start in seconds, and showHourDetail uses it to
                    // label the selected span.
                    val item = BpCharItem(i, highEnd, highStart, lowEnd, lowStart, avgHigh, avgLow, dayTimestamp = timeStart)
                    title = item
                    items.add(item)
                }
            }
        }
        title?.isLast = true
        binding?.let {
            // Appending an empty string only turns the Int into text.
            it.titleView.text = if (title != null) StringBuilder().append(title!!.avHigh).append("").toString() else resources.getString(
                R.string.health_default_value
            )
            it.subtitleView.text = if (title != null) StringBuilder().append(title!!.avLow).append("").toString() else resources.getString(
                R.string.health_default_value
            )
            it.dataDay.setData(items)
        }

        // Posting waits for layout, so the axis has its measured height and width. Before layout
        // both would be zero and every dot would sit at the corner.
        binding!!.cardList.binding.dataContainer.post {
            // v_0 is the plot axis, and each dot is anchored to its bottom-start corner.
            val axis = binding!!.cardList.binding.dataContainer.findViewById<View>(R.id.cl_data_show)
                .findViewById<View>(R.id.v_0)
            for (pressure in listData) {
                val point = View(context)
                val lp =
                    ConstraintLayout.LayoutParams(
                        AutoSizeUtils.dp2px(context, 6f),
                        AutoSizeUtils.dp2px(context, 6f)
                    )
                point.layoutParams = lp
                point.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_circle_point
                )
                lp.bottomToBottom = R.id.v_0
                lp.startToStart = R.id.v_0
                // The y offset maps lowPressure 40..120 over the axis height and the x offset maps
                // highPressure 70..200 over its width. Subtracting 3dp centres the 6dp dot. For
                // example, 135/80 lands at half the width and half the height.
                lp.bottomMargin = ((pressure.lowPressure - 40) / 80.0f * axis.height).roundToInt() -
                        AutoSizeUtils.dp2px(context, 3f)
                lp.leftMargin = ((pressure.highPressure - 70) / 130.0f * axis.findViewById<View>(R.id.v_0).width)
                    .roundToInt() - AutoSizeUtils.dp2px(context, 3f)
                val holder = binding!!.cardList.binding.dataContainer
                    .findViewById<View>(R.id.cl_data_show) as ViewGroup
                holder.addView(point, lp)
                // A repeated id would overwrite the earlier entry, leaving that dot unreachable
                // for highlighting.
                pressureViews[pressure.id] = point
            }

            val items1 = Items()
            items1.add(
                BloodPressureListTitle(
                    getString(R.string.ssy_szy),
                    getString(R.string.bp_result),
                    getString(R.string.xinlv),
                    getString(R.string.measure_time)
                )
            )
            // The records are inserted after the header row at index 0.
            items1.addAll(1, listData)
            adapter!!.items = items1
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun highlightPoint(pressure: BloodPressure?, selected: Boolean) {
        // A null pressure throws here, while a record with no dot, for example before the post has
        // run, is ignored.
        val point: View? = pressureViews[pressure!!.id]
        if (point != null) {
            val background: Drawable?
            background = if (selected) {
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.shape_circle_point_highlight
                )
            } else {
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.shape_circle_point
                )
            }
            point.background = background
            // bringToFront draws the highlighted dot above any overlapping dots, and deselecting
            // does not change the order.
            if (selected) point.bringToFront()
        }
    }

    private fun showHourDetail(item: BpCharItem?, selected: Boolean) {
        // Only a selection updates the header, so a deselect leaves the last shown hour. For
        // example, a dayTimestamp at 08:00 shows 08:00-09:00.
        if (selected) {
            binding?.let {
                it.titleView.text = item!!.avHigh.toString()
                it.subtitleView.text = item.avLow.toString()
                val timeStart = DateTime(item.dayTimestamp * 1000)
                val timeEnd = timeStart.plusHours(1)
                it.chartBinding.timeView.text = timeStart.toString("HH:mm") + "-" + timeEnd.toString("HH:mm")
            }
        }
    }

    companion object {
        private val TAG = BloodPressureDayFragment::class.java.simpleName
    }
}
