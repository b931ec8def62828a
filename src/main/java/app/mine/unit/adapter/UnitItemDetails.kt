/*
 * Describes one tapped unit row to the selection library: its adapter position, its key (the
 * holder's item id) and a hotspot that covers the whole row, so a single tap selects it.
 */
package app.mine.unit.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup

class UnitItemDetails(
    private val holder: UnitAdapter.UnitHolder
) : ItemDetailsLookup.ItemDetails<Long>() {
    override fun getPosition(): Int {
        return holder.bindingAdapterPosition
    }

    override fun getSelectionKey(): Long? {
        return holder.itemId
    }

    override fun inSelectionHotspot(event: MotionEvent): Boolean {
        return true
    }
}
