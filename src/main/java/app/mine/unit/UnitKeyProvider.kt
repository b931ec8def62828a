/*
 * Maps a touch on the unit list to the row beneath it for the selection library, and returns null
 * when the touch point falls on no row.
 */
package app.mine.unit

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.mine.unit.adapter.UnitAdapter
import app.mine.unit.adapter.UnitItemDetails
import androidx.recyclerview.selection.ItemDetailsLookup

class UnitKeyProvider(val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
        recyclerView.findChildViewUnder(event.x, event.y)?.let {
            // The cast holds because UnitAdapter creates only UnitHolder rows.
            val holder = recyclerView.getChildViewHolder(it) as UnitAdapter.UnitHolder
            return UnitItemDetails(holder)
        }
        return null
    }
}
