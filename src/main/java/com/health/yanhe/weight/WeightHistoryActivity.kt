/*
 * Shows the user's weight history as a list, or an empty-state layout when there are no records.
 * Depending on a stored flag, records are loaded either through a remote call or from the local
 * database. They are converted to Bmi items and pushed into a shared view model, whose observer
 * switches the views and feeds the list controller. Pull-to-refresh reruns the same load.
 */
package com.health.yanhe.weight

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import app.bus.DbHelper
import app.util.DeviceDataViewModel
import app.util.KvStore
import app.weight.WeightHistoryObserver
import health.weight.model.Bmi
import health.weight.store.SharedViewModelStore
import health.weight.viewmodel.BmiHistoryViewModel
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.doctor.R
import com.health.yanhe.fragments.DataBean.WeightBean
import com.health.yanhe.fragments.DataBean.WeightBeanDao
import com.health.yanhe.weight.controller.WeightHistoryController
import com.health.yanhenew.databinding.WeightHistoryActivityLayoutBinding
import d.z.d0
import java.util.Date
import org.greenrobot.greendao.async.AsyncOperation

@Route(path = "/weight/history")
class WeightHistoryActivity : BaseActivity<WeightHistoryActivityLayoutBinding>(WeightHistoryActivityLayoutBinding::inflate) {
    /**
     * Scoped to SharedViewModelStore rather than to this activity, so other screens using that
     * store see the same instance and its bmiList.
     */
    val viewModel: BmiHistoryViewModel by ViewModelLazy(
        BmiHistoryViewModel::class,
        { SharedViewModelStore.viewModelStore },
        { defaultViewModelProviderFactory }
    )
    lateinit var weightHistoryController: WeightHistoryController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.topBar.addLeftImageButton(R.drawable.nav_icon_back_nor, R.id.qmui_topbar_item_left_back)
            .setOnClickListener { finish() }
        binding.topBar.setTitle(getString(R.string.weight_history_title))
        weightHistoryController = WeightHistoryController(viewModel)
        binding.recyclerView.setController(weightHistoryController)
        binding.recyclerView.setItemSpacingDp(12)
        // Registered before the first load so that the initial result is shown. An empty list
        // shows rootLayout and hides the list.
        viewModel.bmiList.observe(this) { bmiList ->
            if (bmiList.isEmpty()) {
                binding.rootLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.rootLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                weightHistoryController.setData(bmiList)
            }
        }
        binding.swipeRefresh.setOnRefreshListener(::loadWeights)
        loadWeights()
    }

    fun loadWeights() {
        // When the WeightList flag is false, records come from the remote call and
        // WeightHistoryObserver handles the result; otherwise they are read from the local
        // WeightBean table.
        if (!KvStore.getBooleanValue("WeightList")) {
            d0.a().weightList()
                .compose(d0.a(this, true))
                .subscribe(WeightHistoryObserver(this))
        } else {
            DbHelper.queryAsync(
                WeightBean::class.java,
                WeightBeanDao.Properties.DayTimestamp,
                WeightBeanDao.Properties.UserId
            ) { res: AsyncOperation ->
                binding.swipeRefresh.isRefreshing = false
                // The spinner has already stopped whatever the outcome, and a failed query leaves
                // bmiList untouched. Each row needs a current user to be set, since its height is
                // read with !!; an empty height string becomes 0f.
                if (res.isCompletedSucessfully) {
                    (res.result as List<WeightBean>).map { weight ->
                        Bmi(
                            weight.id.toLong(),
                            weight.weight.toFloat(),
                            (
                                    if (TextUtils.isEmpty(DeviceDataViewModel.getInstance().currentUser!!.value!!.nheight)) 0f
                                    else DeviceDataViewModel.getInstance().currentUser!!.value!!.nheight.toFloat()
                                    ),
                            weight.dayTimestamp.toLong(),
                            DeviceDataViewModel.getInstance().dialIndex.value as Int
                        )
                    }.let { bmis ->
                        if (bmis.isEmpty()) {
                            // When there are no rows, the list is cleared and lastSyncTime falls
                            // back to the current time in seconds; for example, 5000 ms from
                            // getTime becomes 5.
                            viewModel.bmiList.value = ArrayList()
                            val date = Date()
                            DeviceDataViewModel.getInstance().lastSyncTime.value = date.getTime() / 1000
                        } else {
                            viewModel.bmiList.value = bmis.toMutableList()
                            // Otherwise lastSyncTime takes the timestamp of the first converted
                            // row, in the order the query returned the rows.
                            DeviceDataViewModel.getInstance().lastSyncTime.value = bmis[0].timestamp
                        }
                    }
                }
            }
        }
    }
}
