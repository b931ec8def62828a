/*
 * Shows a static blood-pressure guide page, routed at /Health/guide, with a translucent status bar
 * and a titled top bar whose back button closes the page.
 */
package com.health.yanhe.bloodpressure.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.doctor.R

import com.health.yanhenew.databinding.BpActivityGuideBinding

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@Route(path = "/Health/guide")
class BpGuideActivity :
    BaseActivity<BpActivityGuideBinding>({ BpActivityGuideBinding.inflate(it) }) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.translucent(this)

        viewBinding.topBar
            .addLeftImageButton(R.drawable.nav_icon_back_nor, R.id.qmui_topbar_item_left_back)
            .setOnClickListener(this::onBackClick)
        viewBinding.topBar.setTitle(getString(R.string.bp_activity_title_guide))
    }

    // The View parameter is unused; it lets the method be passed by reference as a click listener.
    private fun onBackClick(view: View) {
        finish()
    }
}
