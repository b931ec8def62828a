/*
 * Runs the weight screen, which shows the latest weight, a BMI band indicator and a scrolling
 * chart, and lets the user record a weight or set a height through bottom-sheet ruler pickers.
 * Chart data lives in bmiList of a BmiHistoryViewModel kept in SharedViewModelStore, and an
 * observer on bmiList feeds the chart. loadWeightData fills that list either from weightList() or
 * from the local WeightBean table. Each currentUser emission re-renders the panel through
 * showWeightView and reloads. Both pickers share the one bottomSheetDialog field, and their values
 * pass through selectedWeight and selectedHeight.
 */
package com.health.yanhe.weight

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.common.AppGlobals
import app.bus.DbHelper
import app.popup.showBottomSheetLayout
import app.util.KvStore
import app.util.DecimalFormatUtils
import app.util.DeviceDataViewModel
import app.util.UnitConverterUtils
import app.weight.HeightSaveObserver
import app.weight.WeightListObserver
import app.weight.WeightNavListener
import app.weight.WeightRulerListener
import app.weight.WeightSaveObserver
import app.weight.WeightTextRulerListener
import health.weight.model.Bmi
import health.weight.store.SharedViewModelStore
import health.weight.viewmodel.BmiHistoryViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.doctor.R
import com.health.yanhe.fragments.DataBean.WeightBean
import com.health.yanhe.fragments.DataBean.WeightBeanDao
import com.health.yanhe.module.bean.UserBean
import com.health.yanhe.module.request.HeightRequest
import com.health.yanhe.module.request.WeightRequest
import com.health.yanhe.views.RulerView
import com.health.yanhe.weight.widget.WeightLineCharView
import com.health.yanhenew.databinding.WeightActivityLayoutBinding
import d.z.d0
import core.support.applyCardStyle
import core.support.viewModifier
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.greendao.async.AsyncOperation
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.pow

/**
 * Activity showing weight tracking and BMI indicator.
 */
@Route(path = "/weight/home")
class WeightActivity : BaseActivity<WeightActivityLayoutBinding>(WeightActivityLayoutBinding::inflate) {

    /**
     * The owner is SharedViewModelStore's store, not this activity, so any other screen using that
     * store gets this same instance and bmiList; onDestroy clears the store.
     */
    val viewModel: BmiHistoryViewModel by ViewModelLazy(
        BmiHistoryViewModel::class,
        { SharedViewModelStore.viewModelStore },
        { defaultViewModelProviderFactory }
    )

    /**
     * Pattern used for displaying timestamps.
     */
    val dateFormatPattern = "yyyy/MM/dd HH:mm"

    /**
     * Dialog used to select weight or height.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Currently selected weight in the dialer.
     */
    var selectedWeight = UnitConverterUtils.getDefaultWeightValue().toFloat()

    /**
     * Currently selected height in the dialer.
     */
    var selectedHeight = "170.0".toFloat()

    /**
     * The order matters: the bmiList observer is registered before the first loadWeightData call,
     * so the first list the load publishes reaches the chart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The left back button only finishes the activity; nothing else is saved on the way out.
        viewBinding.topBar.addLeftImageButton(
            R.drawable.nav_icon_back_nor,
            R.id.qmui_topbar_item_left_back
        ).setOnClickListener { finish() }
        viewBinding.topBar.setTitle(getString(R.string.weight))

        // Active and inactive colors use the same resource for both tabs, so selection does not
        // change a tab's tint.
        val itemWeight = BottomNavigationItem(
            R.drawable.icon_rweight,
            getString(R.string.weight_record_title)
        ).apply {
            setActiveColorResource(R.color.black)
            setActiveColor(R.color.black)
            setInActiveColorResource(R.color.black)
            setInActiveColor(R.color.black)
            setInactiveIconResource(R.drawable.icon_rweight)
        }
        val itemBmi = BottomNavigationItem(
            R.drawable.icon_history,
            getString(R.string.weight_history_title)
        ).apply {
            setActiveColorResource(R.color.black)
            setActiveColor(R.color.black)
            setInActiveColorResource(R.color.black)
            setInActiveColor(R.color.black)
            setInactiveIconResource(R.drawable.icon_history)
        }

        // initialise() comes last so the bar is built from both items and the first-selected
        // position set just above it.
        viewBinding.bottomNav.apply {
            addItem(itemWeight)
            addItem(itemBmi)
            setFirstSelectedPosition(-1)
            initialise()
        }
        // Tab taps go to WeightNavListener, which gets this activity.
        viewBinding.bottomNav.setTabSelectedListener(
            WeightNavListener(this)
        )
        applyCardStyle(viewBinding.layoutChart)

        // A non-empty list goes to the chart. The scroll to FOCUS_RIGHT is posted so it runs after
        // the chart has been laid out with the new data, which brings the right end of the chart
        // into view.
        viewModel.bmiList.observe(this) { list ->
            if (list.isNotEmpty()) {
                val binding = viewBinding
                if (binding != null) {
                    binding.weightLineChart.setData(list)
                    binding.scrollView.post {
                        binding.scrollView.isSmoothScrollingEnabled = false
                        binding.scrollView.fullScroll(View.FOCUS_RIGHT)
                    }
                }
            } else {
                // No stored records: fall back to the weight saved in the user profile
                val user = DeviceDataViewModel.getInstance().currentUser.value
                // If the profile has no weight or a zero weight, nothing is published and the
                // chart keeps its previous data.
                if (user != null && !TextUtils.isEmpty(user.nweight) && user.nweight.toFloat() != 0f) {
                    val height = if (TextUtils.isEmpty(user.nheight)) {
                        0f
                    } else {
                        user.nheight.toFloat()
                    }
                    // Writing bmiList from inside its own observer triggers this observer again,
                    // now with one item, so the chart shows a single point. That point has id -1,
                    // the profile height (0 when none is stored), the current time in seconds and
                    // the profile unit.
                    viewModel.bmiList.value = mutableListOf(
                        Bmi(
                            -1L,
                            user.nweight.toFloat(),
                            height,
                            Date().time / 1000,
                            user.unit
                        )
                    )
                }
            }
        }


        // Each profile change does three things in order: it updates the visibility of the time
        // label, redraws the weight and BMI panel through showWeightView, and reloads the records.
        DeviceDataViewModel.getInstance().currentUser.observe(this, Observer { user ->
            if (viewBinding != null) {
                // The time label is hidden when the profile weight is empty or zero, because then
                // showWeightView shows the no-data layout.
                if (
                    TextUtils.isEmpty(user.nweight)
                    ||
                    (!TextUtils.isEmpty(user.nweight) && user.nweight.toFloat() == 0f)
                ) {
                    findViewById<TextView>(com.health.yanhenew.R.id.tv_time).visibility = View.INVISIBLE
                } else {
                    findViewById<TextView>(com.health.yanhenew.R.id.tv_time).visibility = View.VISIBLE
                }
            }

            // lastSyncTime holds seconds. When it is null, the current time is formatted with
            // dateFormatPattern instead.
            if (DeviceDataViewModel.getInstance().lastSyncTime.value == null) {
                val date = Date()
                // The format pattern gives output such as 2024/03/05 14:30.
                showWeightView(user, user.nweight, SimpleDateFormat(dateFormatPattern).format(date))
            } else {
                val weight = user.nweight
                val dateFormat = SimpleDateFormat(dateFormatPattern)
                var date =
                    dateFormat.format(((DeviceDataViewModel.getInstance().lastSyncTime.value!!) * 1000))
                showWeightView(
                    user,
                    weight,
                    date
                )
            }

            // lastSyncTime written by this load is only read on the next profile emission, so this
            // render uses the value from before the load.
            loadWeightData()
        })

        // The first load runs without waiting for a profile emission, so the chart can fill even
        // before currentUser produces a value.
        loadWeightData()

        // Pull-to-refresh repeats the same source choice as every other load.
        viewBinding.refreshLayout.setOnRefreshListener {
            loadWeightData()
        }

        // Picking a point on the chart re-renders the top panel with that point's value and time,
        // against the current profile. The profile must already be loaded, or the !! throws.
        viewBinding.weightLineChart.setTipListen(object : WeightLineCharView.OnTipListener {
            override fun onTipSelected(value: String, time: String) {
                showWeightView(DeviceDataViewModel.getInstance().currentUser.value!!, value, time)
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the store also clears the shared BmiHistoryViewModel for every other holder of
        // that store.
        SharedViewModelStore.viewModelStore.clear()
    }

    /**
     * Load stored weight entries either from database or remote server.
     */
    fun loadWeightData() {
        // The KvStore flag "WeightList" picks the source. When it is false, the list comes from
        // weightList(), composed with d0.a(this, true) and handled by WeightListObserver. When it
        // is true, the list is read from the local WeightBean table.
        val result = KvStore.getBooleanValue("WeightList")
        if (!result) {
            d0.a().weightList()
                .compose(
                    d0.a(
                        this,
                        true
                    )
                )
                .subscribe(
                    WeightListObserver(this)
                )
        } else {
            // The query passes the DayTimestamp and UserId properties. The callback stops the
            // refresh spinner before checking the result, so the spinner also stops when the query
            // fails. A failed query leaves bmiList unchanged.
            DbHelper.queryAsync(
                WeightBean::class.java,
                WeightBeanDao.Properties.DayTimestamp,
                WeightBeanDao.Properties.UserId
            ) { task: AsyncOperation ->
                viewBinding!!.refreshLayout.isRefreshing = false
                if (task.isCompletedSucessfully) {
                    // The height is read once from the profile and applied to every record. An
                    // empty height becomes 0f. Each record also takes its unit value from
                    // dialIndex.
                    var height =
                        if (TextUtils.isEmpty(DeviceDataViewModel.getInstance().currentUser!!.value!!.nheight)) {
                            0f
                        } else {
                            DeviceDataViewModel.getInstance().currentUser!!.value!!.nheight.toFloat()
                        }

                    (task.result as List<WeightBean>).map { weightData ->
                        Bmi(
                            weightData.id.toLong(),
                            weightData.weight.toFloat(),
                            height,
                            weightData.dayTimestamp.toLong(),
                            DeviceDataViewModel.getInstance().dialIndex.value as Int
                        )
                    }.let { bmiRecords ->
                        if (bmiRecords.isEmpty()) {
                            // An empty list makes the bmiList observer fall back to the profile
                            // weight. lastSyncTime becomes the current time in seconds.
                            viewModel.bmiList.value = mutableListOf<Bmi>()
                            DeviceDataViewModel.getInstance().lastSyncTime.value = System.currentTimeMillis() / 1000
                        } else {
                            viewModel.bmiList.value = bmiRecords.toMutableList()
                            // lastSyncTime takes the timestamp of the first record in query order,
                            // and the profile observer later formats that time under the weight
                            // value.
                            DeviceDataViewModel.getInstance().lastSyncTime.value = bmiRecords[0].timestamp
                        }
                    }

                }
            }
        }

    }

    /**
     * Show a bottom sheet dialog to select weight value.
     */
    fun showSelectWeightDialog() {
        // The default weight is reset before the showing check, so a second tap while the sheet is
        // open still resets selectedWeight.
        selectedWeight = UnitConverterUtils.getDefaultWeightValue().toFloat()
        // Returning early here stops a second sheet from replacing bottomSheetDialog while the
        // first is still shown.
        if (bottomSheetDialog?.isShowing == true) {
            return
        }
        bottomSheetDialog = showBottomSheetLayout(this, R.layout.popupwindow_select_weight) { contentView ->
            val tvSelectWeight = contentView.findViewById<TextView>(R.id.tv_select_weight)
            val rulerViewWeight = contentView.findViewById<RulerView>(R.id.rulerView_weight)
            val btnChoose = contentView.findViewById<Button>(R.id.btn_sure)
            val btnCancel = contentView.findViewById<Button>(R.id.btn_cancle)
            val weightUnit = contentView.findViewById<TextView>(R.id.textView39)
            weightUnit.text = UnitConverterUtils.getWeightUnit()
            // The four ruler settings switch together on dialIndex. When dialIndex is 1, they are
            // limit 10, min 1, max 110 and start 11. Any other value, including null, gives limit
            // 1, min 10, max 500 and start 50.
            rulerViewWeight.setScaleLimit(if (DeviceDataViewModel.getInstance().dialIndex.value == 1) {
                10
            } else {
                1
            })
            rulerViewWeight.setMinScale(if (DeviceDataViewModel.getInstance().dialIndex.value == 1) {
                1
            } else {
                10
            })
            rulerViewWeight.setMaxScale(if (DeviceDataViewModel.getInstance().dialIndex.value == 1) {
                110
            } else {
                500
            })
            rulerViewWeight.setFirstScale(if (DeviceDataViewModel.getInstance().dialIndex.value == 1) {
                11f
            } else {
                50f
            })
            // invalidate redraws the ruler with the new scale settings.
            rulerViewWeight.invalidate()

            viewModifier(btnCancel, { bottomSheetDialog?.dismiss() })
            // The confirm button sends whatever selectedWeight holds at tap time, stamped with the
            // current time in seconds. This method itself only sets selectedWeight to the default.
            // WeightSaveObserver receives the same value and timestamp.
            viewModifier(btnChoose, {
                val weightValue = selectedWeight
                val timestampVal = System.currentTimeMillis() / 1000
                d0.a().addWeight(WeightRequest(weightValue, timestampVal))
                    .compose(
                        d0.a(
                            this,
                            true
                        )
                    )
                    .subscribe(
                        WeightSaveObserver(this, weightValue, timestampVal)
                    )
            })
            // Ruler selections go to WeightTextRulerListener together with the label that shows
            // the chosen weight.
            rulerViewWeight.setOnChooseResulterListener(
                WeightTextRulerListener(
                    this,
                    tvSelectWeight
                )
            )
        }
    }

    /**
     * Populate weight panel with user data.
     */
    fun showWeightView(user: UserBean.User, weight: String?, timestamp: String) {
        // The panel has three states, chosen from the weight and the profile height. With no
        // weight, the no-data layout shows. With a weight but no height, a set-height prompt
        // shows. With both, the BMI indicator is placed on the bar. Each branch moves the chart
        // and BMI layouts by changing their ConstraintLayout anchors.
        viewBinding.let {
            it.tvDate.text = UnitConverterUtils.getWeightUnit()
            it.tvTime.text = timestamp
            // A null, empty or zero weight counts as no data. In that case the chart is anchored
            // 12dp below tv_dsp and the BMI block below tv_empty_tip.
            if (weight.isNullOrEmpty() || weight.toFloat() == 0f) {
                it.layoutBmi.visibility = View.VISIBLE
                // The empty click handler replaces the set-height handler that the no-height
                // branch may have attached earlier.
                viewModifier(it.tvBmiLevel, {})
                it.layoutNoData.visibility = View.VISIBLE
                it.tvBmiPlaceholder.visibility = View.INVISIBLE
                it.tvBmiHint.visibility = View.INVISIBLE
                it.tvWeightValue.text =
                    getString(R.string.health_default_value)
                val layoutParams = it.layoutChart.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.tv_dsp
                layoutParams.topMargin =
                    AutoSizeUtils.dp2px(AppGlobals.context, 12f)
                val layoutParamsBmi =
                    it.layoutBmi.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsBmi.topToBottom = R.id.tv_empty_tip
            } else {
                it.layoutNoData.visibility = View.GONE
                it.tvBmiPlaceholder.visibility = View.VISIBLE
                it.tvBmiHint.visibility = View.VISIBLE
                val layoutParamsBmi =
                    it.layoutBmi.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsBmi.topToBottom = R.id.ll_level
                it.tvWeightValue.text =
                    DecimalFormatUtils.formatOneDecimal(if (user.unit == 0) {
                        weight.toFloat()
                    } else {
                        UnitConverterUtils.formatKilograms(
                            weight.toFloat()
                        ).toFloat()
                    })
                // A null, empty or zero height hides the BMI block. The chart is then anchored
                // 28dp below sv_char, and the level label becomes a tap target.
                if (user.nheight.isNullOrEmpty() || user.nheight.isNotEmpty() && user.nheight.toFloat() == 0f) {
                    it.tvBmiPlaceholder.visibility = View.GONE
                    it.layoutNoData.visibility = View.GONE
                    it.layoutBmi.visibility = View.GONE

                    val layoutParams =
                        it.layoutChart.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topToBottom = R.id.sv_char
                    layoutParams.topMargin =
                        AutoSizeUtils.dp2px(AppGlobals.context, 28f)

                    it.tvBmiValue.text =
                        getString(R.string.bmi_value, "")
                    it.tvBmiLevel.setTextColor(-11346221)
                    it.tvBmiLevel.text = getString(R.string.weight_btn_set_height)
                    // While no height is set, tapping the level label opens the height picker. The
                    // picker starts from the default height, and bindHeightPopup wires its views.
                    viewModifier(
                        it.tvBmiLevel, {
                            if (bottomSheetDialog?.isShowing == true) {
                                return@viewModifier
                            }
                            selectedHeight = UnitConverterUtils.getDefaultHeightValue().toFloat()
                            bottomSheetDialog = showBottomSheetLayout(
                                this,
                                R.layout.popupwindow_select_height
                            ) { contentView ->
                                bindHeightPopup(contentView)
                            }
                        })

                } else {
                    it.layoutNoData.visibility = View.GONE
                    it.tvBmiPlaceholder.visibility = View.VISIBLE
                    it.tvBmiHint.visibility = View.VISIBLE
                    it.layoutBmi.visibility = View.VISIBLE
                    val layoutParamsBmi =
                        it.layoutBmi.layoutParams as ConstraintLayout.LayoutParams
                    layoutParamsBmi.topToBottom = R.id.ll_level
                    // This clears any set-height handler left from a render where the height was
                    // missing.
                    viewModifier(it.tvBmiLevel, {})
                    val layoutParams =
                        it.layoutChart.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topToBottom = R.id.tv_dsp
                    layoutParams.topMargin =
                        AutoSizeUtils.dp2px(AppGlobals.context, 12f)
                    it.tvBmiValue.text = getString(R.string.bmi_value, "")
                    // The weight string is divided as-is by the squared height from
                    // getUserHeightMeters. For example, 70 and 1.75 m give 70 / 3.0625 ≈ 22.9.
                    val bmi =
                        weight.toFloat() / UnitConverterUtils.getUserHeightMeters().pow(2).toFloat()
                    it.tvBmiValue.text =
                        getString(R.string.bmi_value, DecimalFormatUtils.formatOneDecimal(bmi))
                    it.bmiIndicator.visibility = View.VISIBLE
                    Log.d(TAG, "BMI=$bmi")
                    val layoutParams1 =
                        it.bmiIndicator.layoutParams as ViewGroup.MarginLayoutParams

                    // Runs after layout so the bar's measured width is known
                    it.bmiBar.post {

                        it.tvThresholdUnderweight.text =
                            if (DeviceDataViewModel.getInstance().dialIndex.value != 0) {
                                DecimalFormatUtils.formatOneDecimal(
                                    UnitConverterUtils.formatKilograms(
                                        UnitConverterUtils.getUserHeightMeters().pow(2).toFloat() * 18.5f
                                    ).toFloat())
                            } else {
                                DecimalFormatUtils.formatOneDecimal(
                                    UnitConverterUtils.getUserHeightMeters().pow(2).toFloat() * 18.5f)
                            }

                        it.tvThresholdOverweight.text =
                            if (DeviceDataViewModel.getInstance().dialIndex.value != 0) {
                                DecimalFormatUtils.formatOneDecimal(
                                    UnitConverterUtils.formatKilograms(
                                        UnitConverterUtils.getUserHeightMeters().pow(2).toFloat() * 25f
                                    ).toFloat())
                            } else {
                                DecimalFormatUtils.formatOneDecimal(
                                    UnitConverterUtils.getUserHeightMeters().pow(2).toFloat() * 25f)
                            }

                        it.tvThresholdObese.text =
                            if (DeviceDataViewModel.getInstance().dialIndex.value != 0) {
                                DecimalFormatUtils.formatOneDecimal(
                                    UnitConverterUtils.formatKilograms(
                                        UnitConverterUtils.getUserHeightMeters().pow(2).toFloat() * 30f
                                    ).toFloat())
                            } else {
                                DecimalFormatUtils.formatOneDecimal(
                                    UnitConverterUtils.getUserHeightMeters().pow(2).toFloat() * 30f)
                            }
                        // The bar has four equal quarters. Below 18.5, the position is a fraction
                        // of the first quarter. Then 18.5–25 maps across the second quarter, 25–30
                        // the third and 30–35 the fourth. At 35 or above, the indicator is pinned
                        // to the end. Subtracting half the indicator width centers it on that
                        // point.
                        if (bmi < 18.5) {
                            layoutParams1.marginStart =
                                (it.bmiBar.measuredWidth / 4f * (bmi / 18.5f)).toInt() - it.bmiIndicator.layoutParams.width / 2
                            it.tvBmiLevel.setTextColor(-13740557)
                            it.tvBmiLevel.text = getString(R.string.bmp_level_0)
                            it.tvLevelThin.setTextColor(-13740557)
                            it.tvLevelNormal.setTextColor(-10066330)
                            it.tvLevelOverweight.setTextColor(-10066330)
                            it.tvLevelObese.setTextColor(-10066330)
                        } else if (bmi >= 18.5 && bmi < 25) {
                            // Worked example: BMI 22.9 on a 400px bar gives (1 + 4.4 / 6.5) × 100
                            // ≈ 167px, minus half the indicator width.
                            layoutParams1.marginStart =
                                ((1 + (bmi - 18.5f) / 6.5f) * (it.bmiBar.measuredWidth / 4f)).toInt() - it.bmiIndicator.layoutParams.width / 2
                            it.tvBmiLevel.setTextColor(-11346221)
                            it.tvBmiLevel.text = getString(R.string.bmp_level_1)
                            it.tvLevelThin.setTextColor(-10066330)
                            it.tvLevelNormal.setTextColor(-11346221)
                            it.tvLevelOverweight.setTextColor(-10066330)
                            it.tvLevelObese.setTextColor(-10066330)
                        } else if (bmi >= 25 && bmi < 30) {
                            layoutParams1.marginStart =
                                ((2 + (bmi - 25) / 5) * (it.bmiBar.measuredWidth / 4f)).toInt() - it.bmiIndicator.layoutParams.width / 2
                            it.tvBmiLevel.setTextColor(-359886)
                            it.tvBmiLevel.text = getString(R.string.bmp_level_2)
                            it.tvLevelThin.setTextColor(-10066330)
                            it.tvLevelNormal.setTextColor(-10066330)
                            it.tvLevelOverweight.setTextColor(-359886)
                            it.tvLevelObese.setTextColor(-10066330)
                        } else if (bmi >= 30 && bmi < 35) {
                            layoutParams1.marginStart =
                                ((3 + (bmi - 30) / 5) * (it.bmiBar.measuredWidth / 4f)).toInt() - it.bmiIndicator.layoutParams.width / 2
                            it.tvBmiLevel.setTextColor(-44730)
                            it.tvBmiLevel.text = getString(R.string.bmp_level_3)
                            it.tvLevelThin.setTextColor(-10066330)
                            it.tvLevelNormal.setTextColor(-10066330)
                            it.tvLevelOverweight.setTextColor(-10066330)
                            it.tvLevelObese.setTextColor(-44730)
                        } else {
                            layoutParams1.marginStart =
                                it.bmiBar.measuredWidth - it.bmiIndicator.layoutParams.width / 2
                            it.tvBmiLevel.setTextColor(-44730)
                            it.tvBmiLevel.text = getString(R.string.bmp_level_3)
                            it.tvLevelThin.setTextColor(-10066330)
                            it.tvLevelNormal.setTextColor(-10066330)
                            it.tvLevelOverweight.setTextColor(-10066330)
                            it.tvLevelObese.setTextColor(-44730)
                        }
                        // Assigning the layout params back is what applies the new marginStart,
                        // because this code runs after layout.
                        it.bmiIndicator.layoutParams = layoutParams1
                    }
                }
            }
        }
    }

    companion object {
        /**
         * TAG is the simple class name; it is used for the BMI debug log.
         */
        @JvmField
        val TAG = WeightActivity::class.simpleName
    }

    /**
     * Binds the views of the height picker popup.
     */
    fun bindHeightPopup(contentView: View) {
        // The height ruler's settings depend on dialIndex. When dialIndex is 1, they are min 3,
        // max 9 and start 5.6. Any other value gives min 100, max 300 and start 170. The scale
        // limit is 1 either way.
        val tv_curren = contentView.findViewById<TextView>(R.id.tv_select_height)
        val rulerView =
            contentView.findViewById<RulerView>(R.id.rulerView_height)!!
        val btnChoose = contentView.findViewById<Button>(R.id.btn_sure)
        val btnCancel = contentView.findViewById<Button>(R.id.btn_cancle)
        val heightUnit = contentView.findViewById<TextView>(R.id.textView39)
        heightUnit.text = UnitConverterUtils.getHeightUnit()
        rulerView.setScaleLimit(if (DeviceDataViewModel.getInstance().dialIndex.value == 1) {
            1
        } else {
            1
        })
        rulerView.setMinScale(if (DeviceDataViewModel.getInstance().dialIndex.value == 1) {
            3
        } else {
            100
        })
        rulerView.setMaxScale(if (DeviceDataViewModel.getInstance().dialIndex.value == 1) {
            9
        } else {
            300
        })
        rulerView.setFirstScale(if (DeviceDataViewModel.getInstance().dialIndex.value == 1) {
            5.6f
        } else {
            170f
        })
        rulerView.invalidate()
        // Confirm sends selectedHeight and cancel dismisses the sheet. The ruler's choices go to
        // WeightRulerListener with the current-height label.
        btnChoose.setOnClickListener { view -> submitHeight(view) }
        btnCancel.setOnClickListener { view -> dismissPopup(view) }
        rulerView.setOnChooseResulterListener(WeightRulerListener(this, tv_curren))

    }

    private fun dismissPopup(view: View) {
        // bottomSheetDialog is set when the sheet holding this button is shown, so it is non-null
        // whenever the button can be tapped.
        bottomSheetDialog!!.dismiss();
    }

    private fun submitHeight(view: View) {
        // selectedHeight is reset to the default only when the picker opens, so the value sent is
        // whatever it holds when confirm is tapped. HeightSaveObserver receives the same value.
        val height = (selectedHeight)
        d0.a()
            .addHeight(HeightRequest(height))
            .compose(d0.a(this, true))
            .subscribe(

                HeightSaveObserver(this, height)
            )
    }
}
