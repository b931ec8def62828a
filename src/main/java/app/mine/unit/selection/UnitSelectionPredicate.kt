package app.mine.unit.selection

import app.mine.unit.adapter.UnitAdapter
import d.w.a.h_2
import d.w.a.m0

class UnitSelectionPredicate(private val adapter: UnitAdapter) : m0.c<Long>() {

    override fun a(position: Int, nextState: Boolean): Boolean {
        return true
    }

    override fun a(key: Long, nextState: Boolean): Boolean {
        // Rejects any key already held in the tracker's set a. The cast fails unless the tracker
        // is an h_2.
        return !(adapter.tracker as h_2<Long>).a.contains(key)
    }

    override fun a(): Boolean {
        return false
    }
}
