/*
 * Limits the unit list to one selected unit at a time.
 */
package app.mine.unit.selection

import app.mine.unit.adapter.UnitAdapter
import androidx.recyclerview.selection.SelectionTracker

class UnitSelectionPredicate(private val adapter: UnitAdapter) : SelectionTracker.SelectionPredicate<Long>() {

    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
        return true
    }

    /**
     * nextState is ignored, so a key already in the selection is refused both when it is selected
     * again and when it is deselected; every position is allowed.
     */
    override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
        // Rejects any key already held in the tracker's selection.
        return !adapter.tracker.selection.contains(key)
    }

    override fun canSelectMultiple(): Boolean {
        return false
    }
}
