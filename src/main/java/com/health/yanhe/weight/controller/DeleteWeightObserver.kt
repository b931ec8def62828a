/*
 * Handles the server's reply to a weight-record delete request. On success it removes the record
 * from the in-memory list and the local database, then republishes the list to the view model. It
 * also sets the stored user's weight to the first remaining record's weight and saves that user to
 * the key-value store and the shared view model. If the deleted weight matched the user's stored
 * weight and the BLE device is connected, a profile sync task runs. Error replies are passed to
 * g.c.a.a.a.a with the app context.
 */
package com.health.yanhe.weight.controller

import android.view.View
import androidx.viewbinding.ViewBinding
import app.bus.DbHelper
import app.common.AppGlobals
import ble.BleManager
import app.health.sync.ProfileSyncTask
import app.util.DeviceDataViewModel
import app.util.KvStore
import health.weight.model.Bmi
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.doctor.R
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * Built once per delete by WeightHistoryController.delWeight, which passes the view model's own
 * bmiList value, so the removal below mutates that list before it is assigned back.
 */
class DeleteWeightObserver(
    private val list: MutableList<Bmi>,
    private val bmi: Bmi,
    private val controller: WeightHistoryController,
    private val activity: BaseActivity<out ViewBinding>,
    private val view: View
) : ResponseObserver<Any>() {
    override fun onSuccess(result: Any?) {
        val response = result as BasicResponse
        if (response.isSuccess) {
            // A count of 1 means the record was not deleted; show a tip for 3 seconds
            if (response.data != null && response.data["count"]?.asInt == 1) {
                QMUITipDialog.Builder(activity).apply {
                    setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    setTipWord(activity.resources.getString(R.string.weight_last_not_del_tip))
                }.create().run {
                    this.show()
                    view.postDelayed({this.dismiss()}, 3000)
                }
                return
            }
            list.remove(bmi)
            DbHelper.daoSession.weightBeanDao.deleteByKey(bmi.id)
            controller.viewmodel.bmiList.value = list
            var isUpdateHeight = false
            KvStore.getUser().apply {
                // The stored weight is a string parsed to a float here; for example, a stored
                // "60.5" matches a deleted 60.5 record and sets isUpdateHeight.
                if (this.nweight != null && bmi.weight == this.nweight!!.toFloat())
                    isUpdateHeight = true
                // The first remaining element is treated as the latest record: its weight becomes
                // the user's weight, and its timestamp becomes lastSyncTime below.
                nweight = list[0].weight.toString()
                KvStore.mmkv.encode("user_info", this)
                DeviceDataViewModel.ViewModelHolder.instance.currentUser.value = this
            }
            if (BleManager.getInstance().isConnected && isUpdateHeight)
                ProfileSyncTask().execute("syncData")
            DeviceDataViewModel.ViewModelHolder.instance.lastSyncTime.value = list[0].timestamp
        } else if (response.iserr()) {
            g.c.a.a.a.a(response, AppGlobals.context, 0)
        }
    }

}
