package com.health.yanhe.bloodpressure.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.bloodpressure.control.BPStandardListController
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.BpStandardRequest
import com.qmuiteam.qmui.R as QmuiR
import com.qmuiteam.qmui.widget.QMUITopBar

import bp.model.BpStandard
import bp.select.BpStandardSelectObserver
import app.util.DeviceDataViewModel
import com.health.yanhenew.databinding.BpActivitySelectStandardBinding
import network.api.ApiClient

import g.t.a.i.j.b
import g.t.a.k.h_2

import java.util.Locale

@Route(path = "/Health/standard_select")
class BpSelectStandardActivity :
    BaseActivity<BpActivitySelectStandardBinding>({ BpActivitySelectStandardBinding.inflate(it) }) {

    lateinit var controller: BPStandardListController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        h_2.a(this)

        viewBinding.topBar
            .a(R.drawable.nav_icon_back_nor, R.id.qmui_topbar_item_left_back)
            .setOnClickListener(this::onBackClick)

        // Right-side "save" text button, styled like the top bar's own text buttons
        val topBar: QMUITopBar = viewBinding.topBar.c
        val saveText = topBar.resources.getString(R.string.menu_save)
        val saveButton = Button(topBar.context)
        // The skin value builder is created only when the bar has none, so every button added here
        // shares one instance.
        if (topBar.E == null) {
            val skinValueBuilder = b()
            skinValueBuilder.a.put(
                "textColor",
                QmuiR.attr.qmui_skin_support_topbar_text_btn_color_state_list
            )
            topBar.E = skinValueBuilder
        }
        saveButton.setTag(QmuiR.id.qmui_skin_default_attr_provider, topBar.E)
        saveButton.setBackgroundResource(0)
        saveButton.setMinWidth(0)
        saveButton.setMinHeight(0)
        saveButton.setMinimumWidth(0)
        saveButton.setMinimumHeight(0)
        saveButton.typeface = topBar.z
        saveButton.setPadding(topBar.w, 0, topBar.w, 0)
        saveButton.setTextColor(topBar.x)
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, topBar.y.toFloat())
        saveButton.gravity = Gravity.CENTER
        saveButton.text = saveText
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, topBar.v)
        // Centres the button vertically. For example, a bar height of 56 and a button height of 40
        // give a top margin of 8. The margin is clamped to 0 when the button is taller than the
        // bar.
        params.topMargin = Math.max(0, (topBar.topBarHeight - topBar.v) / 2)
        // When the stored id is -1, the button goes to the right edge. Otherwise it sits left of
        // the view with that id.
        if (topBar.d_4 == -1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        } else {
            params.addRule(RelativeLayout.LEFT_OF, topBar.d_4)
        }
        params.alignWithParent = true
        // Storing this button's id here makes any later right-side button line up to its left.
        topBar.d_4 = R.id.topbar_right_text_id
        saveButton.id = R.id.topbar_right_text_id
        topBar.m.add(saveButton)
        topBar.addView(saveButton, params)
        saveButton.setOnClickListener(this::submitStandard)

        viewBinding.topBar.a(getString(R.string.bp_activity_title_standard_select))

        controller = BPStandardListController().apply {
            setDebugLoggingEnabled(false)
            viewBinding.recyclerView.setController(this)
        }
        viewBinding.recyclerView.setItemSpacingDp(8)
        val bpStandard = DeviceDataViewModel.ViewModelHolder.instance.bpStandard.value
        // Values other than -1, 0 and 1, including null, leave the list without data. With -1 the
        // device language decides: Chinese preselects item 0, and any other language preselects
        // item 1.
        when (bpStandard) {
            -1 -> {
                controller.setData(
                    buildGuideItems(
                        Locale.getDefault().language == Locale("zh").language
                    )
                )
            }
            0 -> {
                controller.setData(buildGuideItems(true))
            }
            1 -> {
                controller.setData(buildGuideItems(false))
            }
        }
    }

    // Exactly one of the two items is marked selected. Their ids 0 and 1 are the same values
    // handled by the bpStandard branches above.
    fun buildGuideItems(cnSelected: Boolean): List<BpStandard> = listOf(
        BpStandard(
            0,
            getString(R.string.bp_standard_tip_guide_cn),
            getDrawable(R.drawable.pic_bpguide2)!!,
            cnSelected
        ),
        BpStandard(
            1,
            getString(R.string.bp_standard_tip_guide_en),
            getDrawable(R.drawable.pic_bpguide)!!,
            !cnSelected
        )
    )

    private fun onBackClick(view: View) {
        finish()
    }

    // currentStandard must be set before save is tapped, or the !! throws. The id is sent as an
    // Int, and progress is shown while the request runs.
    private fun submitStandard(view: View) {
        ApiClient.getApiService()
            .completeBpStandardInfo(BpStandardRequest(controller.currentStandard!!.id.toInt()))
            .compose(ApiClient.progressTransformer(this, true))
            .subscribe(BpStandardSelectObserver(this))
    }
}
