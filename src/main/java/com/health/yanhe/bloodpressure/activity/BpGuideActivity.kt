package com.health.yanhe.bloodpressure.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.doctor.R

import com.health.yanhenew.databinding.BpActivityGuideBinding

import g.t.a.k.h_2

/**
 * Static guide screen reached through its router path. It only shows a titled top bar whose back
 * button closes the activity.
 */
@Route(path = "/Health/guide")
class BpGuideActivity :
    BaseActivity<BpActivityGuideBinding>({ BpActivityGuideBinding.inflate(it) }) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        h_2.a(this)

        viewBinding.topBar
            .a(R.drawable.nav_icon_back_nor, R.id.qmui_topbar_item_left_back)
            .setOnClickListener(this::onBackClick)
        viewBinding.topBar.a(getString(R.string.bp_activity_title_guide))
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
