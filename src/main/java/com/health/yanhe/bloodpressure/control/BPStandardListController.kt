/*
 * Renders each standard as a selectable Epoxy row keyed by its id; a click rebuilds the list with
 * only that id selected and feeds it back through setData, which runs buildModels again.
 */
package com.health.yanhe.bloodpressure.control

import bp.model.BpStandard
import app.bp.model.BpStandardSelectModel
import com.airbnb.epoxy.TypedEpoxyController

class BPStandardListController :  TypedEpoxyController<List<BpStandard>?>() {
    var currentStandard : BpStandard? = null
    override fun buildModels(data: List<BpStandard>?) {
        if(data == null){
            return
        }
        for(standard in data) {
            val model = BpStandardSelectModel()
            if(standard.select) {
                // If several are selected, the last one wins; if none is, currentStandard keeps
                // its earlier value.
                currentStandard = standard
            }
            model.withId(standard.id)
            // Rebuild the list with only the clicked standard selected
            model.clickListener { model, parentView, clickedView, position ->
                val newData = ArrayList<BpStandard>()
                for (item in data) {
                    // For example, with ids 1, 2 and 3 and 2 clicked, this gives false, true,
                    // false.
                    val select = item.id == model.id()
                    newData.add(BpStandard(item.id, item.title, item.image, select))
                }
                setData(newData)
            }
            model.bpStandard(standard)
            add(model)
        }
    }
}
