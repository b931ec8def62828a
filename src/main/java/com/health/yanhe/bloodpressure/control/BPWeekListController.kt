/*
 * Renders week list items as Epoxy rows with separators and single selection. Clicking a non-title
 * row first notifies listItemClick, then rebuilds the list with only that id selected and
 * re-renders it through setData.
 */
package com.health.yanhe.bloodpressure.control

import bp.model.BpListItem
import bp.model.BpListItemConsumer
import app.bp.model.BpWeekModel
import com.airbnb.epoxy.TypedEpoxyController

class BPWeekListController: TypedEpoxyController<List<BpListItem>>() {
    var listItemClick : BpListItemConsumer? = null
    override fun buildModels(data: List<BpListItem>) {
        val size = data.size
        data.forEachIndexed { index, it ->
            val model = BpWeekModel()
            model.withId(it.id)
            model.bp(it)
            // The separator is hidden on title rows and after the last row.
            model.showLine(!it.title && index != size - 1)
            model.clickListener { model, parentView, clickedView, position ->
                // Title rows are not selectable
                if(model.bp().title){
                    return@clickListener
                }
                val newData = ArrayList<BpListItem>()
                listItemClick?.onSelect(model.bp())
                data.forEach { item ->
                    val selected = item.id == model.id() && item.id != -1L
                    newData.add(item.copy(select = selected))
                }
                setData(newData)
            }
            add(model)
        }
    }
}
