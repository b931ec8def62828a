/*
 * Builds one Epoxy row per Bmi record, keyed by the record's id, and wires each row's click to a
 * confirm dialog. One dialog callback closes the row's swipe menu. The other sends a delete
 * request for the row's record, and DeleteWeightObserver handles the reply against the view
 * model's current list.
 */
package com.health.yanhe.weight.controller

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import app.popup.showConfirmDialog
import health.weight.model.Bmi
import health.weight.viewmodel.BmiHistoryViewModel
import app.bp.model.WeightHistoryRvItemModel
import com.airbnb.epoxy.TypedEpoxyController
import com.health.yanhe.base.activity.BaseActivity
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.WeightDelRequest
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import d.z.d0

class WeightHistoryController(val viewmodel: BmiHistoryViewModel) : TypedEpoxyController<List<Bmi>>() {
    override fun buildModels(data: List<Bmi>?) {
        // Null data builds no rows.
        if (data == null) return
        for (bmi in data) {
            add(WeightHistoryRvItemModel().apply {
                id(bmi.id)
                onBind { model, view, position ->
                    d0.a(view.dataBinding.root.findViewById<QMUIConstraintLayout>(R.id.cv_history))
                }
                onClickListener { model, parentView, clickedView, position ->
                    showConfirmDialog(parentView.dataBinding.root.context as Activity, R.string.delete_history_tip, {
                        // Close the swipe menu that holds the clicked item
                        (clickedView.parent.parent as SwipeMenuLayout).quickClose()
                    }, {
                        // bmiList.value!! requires the view model's list to be set. The list
                        // object itself is handed over so the observer can mutate and republish
                        // it.
                        delWeight(parentView.dataBinding.root, this@WeightHistoryController.viewmodel.bmiList.value!!, model.bmi(), clickedView.context as BaseActivity<out ViewBinding>)
                    }, false)
                }
                dataItem(bmi)
            })
        }

    }

    /**
     * A new DeleteWeightObserver is subscribed on each call, so every delete carries its own list,
     * record, activity and view.
     */
    private fun delWeight(view: View, list: MutableList<Bmi>, bmi: Bmi, activity: BaseActivity<out ViewBinding>) {
        d0.a().removeWeight(WeightDelRequest(bmi.id)).compose(d0.a(activity, true)).subscribe(DeleteWeightObserver(list, bmi, this, activity, view))
    }
}
