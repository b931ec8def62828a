/*
 * Shows the tip text and illustration for the blood-pressure standard held in the shared
 * bpStandard LiveData, refreshing whenever that value changes. Tapping either the back image or
 * the title text opens the standard selection screen through the router, where a new choice can be
 * saved.
 */
package com.health.yanhe.bloodpressure.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.doctor.R

import app.util.DeviceDataViewModel
import com.health.yanhenew.databinding.BpActivityStandardBinding

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.util.Locale

@Route(path = "/Health/standard")
class BpStandardActivity :
    BaseActivity<BpActivityStandardBinding>({ BpActivityStandardBinding.inflate(it) }) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.translucent(this)
        viewBinding.topBar
            .addLeftImageButton(R.drawable.nav_icon_back_nor, R.id.qmui_topbar_item_left_back)
            .setOnClickListener(this::onBackClick)
        viewBinding.topBar.setTitle(getString(R.string.bp_activity_title_standard))
        viewBinding.backImage.setOnClickListener(this::openStandardSelect)
        viewBinding.titleText.setOnClickListener(this::openStandardSelectFromButton)
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started, and the observer is removed on destroy.
        DeviceDataViewModel.ViewModelHolder.instance.bpStandard.observe(this) {
            updateTipText(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun updateTipText(bpStandard: Int?) {
        // The update is launched in lifecycleScope and runs once the activity is at least created.
        lifecycleScope.launchWhenCreated {
            // Values other than -1, 0 and 1, including null, leave the text and image as they
            // were.
            when (bpStandard) {
                -1 -> {
                    // For -1 the device language picks the pair: a zh locale shows the _cn guide
                    // text with pic_bpguide2, and any other locale shows the _en text with
                    // pic_bpguide.
                    val isCNLanguage = Locale.getDefault().language == Locale("zh").language
                    if (isCNLanguage) {
                        viewBinding.contentText.setText(R.string.bp_standard_tip_guide_cn)
                        viewBinding.closeImage.setBackgroundResource(R.drawable.pic_bpguide2)
                    } else {
                        viewBinding.contentText.setText(R.string.bp_standard_tip_guide_en)
                        viewBinding.closeImage.setBackgroundResource(R.drawable.pic_bpguide)
                    }
                }
                0 -> {
                    viewBinding.contentText.setText(R.string.bp_standard_tip_guide_cn)
                    viewBinding.closeImage.setBackgroundResource(R.drawable.pic_bpguide2)
                }
                1 -> {
                    viewBinding.contentText.setText(R.string.bp_standard_tip_guide_en)
                    viewBinding.closeImage.setBackgroundResource(R.drawable.pic_bpguide)
                }
            }
        }
    }

    // Both tap handlers open the same /Health/standard_select route, which
    // BpSelectStandardActivity is registered under.
    private fun openStandardSelectFromButton(view: View) {
        ARouter.getInstance().build("/Health/standard_select").navigation()
    }

    private fun openStandardSelect(view: View) {
        ARouter.getInstance().build("/Health/standard_select").navigation()
    }
}
