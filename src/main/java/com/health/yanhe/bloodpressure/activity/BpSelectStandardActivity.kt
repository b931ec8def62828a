/*
 * Lets the user choose between two blood-pressure standards and submit that choice. onCreate sets
 * up the top bar with back and save buttons and attaches a BPStandardListController to the
 * recycler view. It seeds the controller with two items, preselecting one from the shared
 * bpStandard value. Save reads the controller's currentStandard and sends its id in a
 * BpStandardRequest, whose result goes to BpStandardSelectObserver.
 */
package com.health.yanhe.bloodpressure.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.bloodpressure.control.BPStandardListController
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.BpStandardRequest

import bp.model.BpStandard
import bp.select.BpStandardSelectObserver
import app.util.DeviceDataViewModel
import com.health.yanhenew.databinding.BpActivitySelectStandardBinding
import d.z.d0

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.util.Locale

@Route(path = "/Health/standard_select")
class BpSelectStandardActivity :
    BaseActivity<BpActivitySelectStandardBinding>({ BpActivitySelectStandardBinding.inflate(it) }) {

    // Assigned in onCreate before either top-bar button can be tapped, so submitStandard can read
    // it without an initialization check.
    lateinit var controller: BPStandardListController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.translucent(this)

        viewBinding.topBar
            .addLeftImageButton(R.drawable.nav_icon_back_nor, R.id.qmui_topbar_item_left_back)
            .setOnClickListener(this::onBackClick)

        // Right-side "save" text button, styled like the top bar's own text buttons
        val saveButton = viewBinding.topBar.addRightTextButton(getString(R.string.menu_save), R.id.topbar_right_text_id)
        saveButton.setOnClickListener(this::submitStandard)

        viewBinding.topBar.setTitle(getString(R.string.bp_activity_title_standard_select))

        controller = BPStandardListController().apply {
            setDebugLoggingEnabled(false)
            viewBinding.recyclerView.setController(this)
        }
        viewBinding.recyclerView.setItemSpacingDp(8)
        val bpStandard = DeviceDataViewModel.ViewModelHolder.instance.bpStandard.value
        // Only -1, 0 and 1 are handled; for null or any other value, setData is never called.
        when (bpStandard) {
            -1 -> {
                // For -1 the device language decides: a zh locale preselects item 0, and any other
                // language preselects item 1.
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

    // Always returns the same two items, ids 0 and 1, with exactly one of them selected; the !!
    // throws if a drawable resource cannot be loaded.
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

    // Nothing is sent while currentStandard is unset. The id is sent as an
    // Int, and progress is shown while the request runs.
    private fun submitStandard(view: View) {
        val standard = controller.currentStandard ?: return
        d0.a()
            .completeBpStandardInfo(BpStandardRequest(standard.id.toInt()))
            .compose(d0.a(this, true))
            .subscribe(BpStandardSelectObserver(this))
    }
}
