/*
 * Collects the user's height and weight on two ruler views and lets them switch between metric and
 * imperial units. It then submits both values with the sex and birth date passed in the launching
 * intent. The chosen unit lives in a UnitViewModel's unitLiveData, seeded from the stored
 * "key_unit" value. An observer on that value redraws the button colours, unit labels and ruler
 * ranges, so the unit buttons only post a new value and never touch the views. Submission reads
 * the text shown in tvHeight and tvWeight, converts it when the unit is 1, and sends it with the
 * current unit.
 */
package com.health.yanhe.login

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.health.yanhe.App
import com.health.yanhe.BaseActivity
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.UpdateBaseInfo
import com.health.yanhe.views.RulerView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import androidx.lifecycle.ViewModelProvider
import d.z.d0

import app.login.HeightRulerListener
import app.login.UpdateBaseInfoObserver
import app.login.WeightRulerListener
import app.login2.UnitViewModel
import app.popup.showConfirmDialog
import app.util.KvStore
import app.util.UnitConverterUtils

/**
 * Adds itself to App.activityList in onCreate and removes itself in onDestroy, so the list holds
 * this activity only between those two calls.
 */
class SetHeightWeightActivity : BaseActivity() {
    @BindView(R.id.iv_back)
    @JvmField
    var ivBack: ImageView? = null

    @BindView(R.id.btn_me)
    @JvmField
    var btnMe: QMUIRoundButton? = null

    @BindView(R.id.btn_im)
    @JvmField
    var btnIm: QMUIRoundButton? = null

    @BindView(R.id.tv_height_unit)
    @JvmField
    var tvHeightUnit: TextView? = null

    @BindView(R.id.tv_weight_unit)
    @JvmField
    var tvWeightUnit: TextView? = null

    @BindView(R.id.rulerView_heith)
    @JvmField
    var rulerViewHeith: RulerView? = null

    @BindView(R.id.rulerView_weight)
    @JvmField
    var rulerViewWeight: RulerView? = null

    @BindView(R.id.tv_height)
    @JvmField
    var tvHeight: TextView? = null

    @BindView(R.id.tv_weight)
    @JvmField
    var tvWeight: TextView? = null

    /**
     * Unit code as branched on below: 1 is imperial (ft, lbs) and anything else is metric (cm,
     * kg). This field holds only the stored starting value; the live choice is in
     * viewModel.unitLiveData.
     */
    var unit: Int = 0
    /**
     * Taken from the intent, with -1 when the extra is missing, and passed unchanged into
     * UpdateBaseInfo; sexId follows the same rule.
     */
    var birthDate: Long? = null
    var sexId: Int = 0
    lateinit var viewModel: UnitViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_hw_acitivty)
        val app = this.application as App
        app.activityList?.add(this)
        ButterKnife.bind(this)
        unit = KvStore.mmkv.decodeInt("key_unit", 0)
        val factory = UnitViewModel.UnitViewModelFactory(unit)
        viewModel = ViewModelProvider(this@SetHeightWeightActivity, factory).get(UnitViewModel::class.java)

        birthDate = intent.getLongExtra("birthDate", -1.toLong())
        sexId = intent.getIntExtra("sexId", -1)

        // The observer registered at the end of onCreate receives the latest value once it becomes
        // active, so this post makes updateUnitUi set the initial ruler ranges even though the
        // observer is added later.
        viewModel.unitLiveData.postValue(unit)

        rulerViewHeith?.setOnChooseResulterListener(HeightRulerListener(this))
        // The touch handler keeps an enclosing parent from taking over the drag; it returns false,
        // so the ruler still handles the event itself.
        rulerViewHeith?.setOnTouchListener { v, event -> onHeightRulerTouch(v, event) }
        rulerViewWeight?.setOnChooseResulterListener(WeightRulerListener(this))
        rulerViewWeight?.setOnTouchListener { v, event -> onWeightRulerTouch(v, event) }

        btnIm?.setOnClickListener {
            onImperialClicked(this@SetHeightWeightActivity, it)
        }

        btnMe?.setOnClickListener {
            onMetricClicked(this@SetHeightWeightActivity, it)
        }

        viewModel.unitLiveData.observe(this@SetHeightWeightActivity) { value ->
            updateUnitUi(this@SetHeightWeightActivity, value)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val app = this.application as App
        app.activityList?.remove(this)
    }

    @OnClick(R.id.iv_back, R.id.iv_next)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            // Submission happens only from the dialog's confirm action; the cancel action is
            // empty, so cancelling sends nothing.
            R.id.iv_next -> showConfirmDialog(
                this@SetHeightWeightActivity,
                R.string.account_weight_height_check_msg,
                { },
                {
                    submitHeightWeight(this@SetHeightWeightActivity)
                },
                false,
                0,
                R.string.account_btn_del_cancle,
                R.string.sure
            )
        }
    }

    companion object {
        private fun submitHeightWeight(activity: SetHeightWeightActivity) {
            val height = if (activity.viewModel.unitLiveData.value!! == 0) {
                activity.tvHeight?.text.toString().toFloat()
            } else {
                UnitConverterUtils.formatFeet(activity.tvHeight?.text.toString().toDouble()).toFloat()
            }

            val weight = if (activity.viewModel.unitLiveData.value!! == 0) {
                activity.tvWeight?.text.toString().toFloat()
            } else {
                UnitConverterUtils.formatPounds(activity.tvWeight?.text.toString().toFloat()).toFloat()
            }
            // Whole seconds with the milliseconds truncated, e.g. 12345678 ms gives 12345.
            val time = System.currentTimeMillis() / 1000

            val request = UpdateBaseInfo(
                activity.sexId,
                height,
                weight,
                activity.birthDate,
                time,
                activity.viewModel.unitLiveData.value!!
            )


            d0.a().updateBaseInfo(request).compose(d0.a(activity, true))
                .subscribe(UpdateBaseInfoObserver(activity, request))
        }

        /**
         * Any value other than 1, null included, takes the metric branch. Both button backgrounds
         * must be QMUIRoundButtonDrawable for the casts to succeed.
         */
        private fun updateUnitUi(activity: SetHeightWeightActivity, value: Int?) {
            val isImperial = value == 1
            (activity.btnIm?.background as QMUIRoundButtonDrawable).setColor(if (isImperial) 0xFF386BF5.toInt() else 0xFFF0F0F0.toInt())
            // The selected and unselected buttons swap fill and text colours, so exactly one of
            // the two carries the 0xFF386BF5 fill at a time.
            activity.btnIm?.setTextColor(if (isImperial) 0xFFFFFFFF.toInt() else 0xFF333333.toInt())
            (activity.btnMe?.background as QMUIRoundButtonDrawable).setColor(if (isImperial) 0xFFF0F0F0.toInt() else 0xFF386BF5.toInt())
            activity.btnMe?.setTextColor(if (isImperial) 0xFF333333.toInt() else 0xFFFFFFFF.toInt())

            val heightUnit = if (isImperial) "ft" else "cm"
            activity.tvHeightUnit?.setText(heightUnit)

            val weightUnit = if (isImperial) "lbs" else "kg"
            activity.tvWeightUnit?.setText(weightUnit)

            // Height ruler: metric covers 100 to 300 starting at 170, and imperial covers 3 to 9
            // starting at 5.6. Both use a scale limit of 1.
            activity.rulerViewHeith?.apply {
                setUnit(heightUnit)
                setScaleLimit(1)
                setMinScale(if (isImperial) 3 else 100)
                setMaxScale(if (isImperial) 9 else 300)
                setFirstScale(if (isImperial) 5.6f else 170f)
                invalidate()
            }

            // Weight ruler: imperial covers 1 to 110 starting at 11 with a scale limit of 10, and
            // metric covers 10 to 500 starting at 50 with a limit of 1.
            activity.rulerViewWeight?.apply {
                setUnit(weightUnit)
                setScaleLimit(if (isImperial) 10 else 1)
                setMinScale(if (isImperial) 1 else 10)
                setMaxScale(if (isImperial) 110 else 500)
                setFirstScale(if (isImperial) 11f else 50f)
                invalidate()
            }
        }

        /**
         * Both unit buttons only post to unitLiveData and leave the redraw to the observer.
         * Clicking the button that is already selected just repeats the same redraw.
         */
        private fun onImperialClicked(activity: SetHeightWeightActivity, v: View) {
            activity.viewModel.unitLiveData.postValue(1)
        }

        private fun onMetricClicked(activity: SetHeightWeightActivity, v: View) {
            activity.viewModel.unitLiveData.postValue(0)
        }

        /**
         * From each touch event onward, the parent is asked not to intercept; on ACTION_UP that
         * request is withdrawn so the parent may intercept again. Returning false leaves the event
         * unconsumed, so the ruler still scrolls.
         */
        @JvmStatic fun onHeightRulerTouch(view: View, event: MotionEvent): Boolean {
            // The id check makes the handler do nothing when it is attached to any other view.
            if (view.id == R.id.rulerView_heith) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return false
        }

        @JvmStatic fun onWeightRulerTouch(view: View, event: MotionEvent): Boolean {
            if (view.id == R.id.rulerView_weight) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return false
        }
    }
}
