package app.mine.unit.adapter

import android.view.MotionEvent
import d.w.a.t

class UnitItemDetails(
    private val holder: UnitAdapter.UnitHolder
) : t.a<Long>() {
    override fun a(): Int {
        // Can be NO_POSITION (-1) while the holder is not bound to the adapter.
        return holder.bindingAdapterPosition
    }

    override fun b(): Long? {
        return holder.itemId
    }

    override fun a(event: MotionEvent): Boolean {
        return true
    }
}
