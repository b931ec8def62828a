/*
 * Lists the two unit systems in a RecyclerView, where a SelectionTracker keeps the single choice.
 * Save sends the chosen id to the server through UnitChangeObserver. The ids 0 and 1 serve as
 * stable item ids and as selection keys, so the selected key converts straight back into the
 * request value.
 */
package com.health.yanhe.mine.unit.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import app.databinding.UnitActivityBinding
import app.mine.unit.UnitKeyProvider
import app.mine.unit.adapter.UnitAdapter
import app.mine.unit.selection.UnitChangeObserver
import app.mine.unit.selection.UnitSelectionPredicate
import app.util.DeviceDataViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.health.yanhe.doctor.R
import com.health.yanhe.module.request.UnitRequest
import d.z.d0

/**
 * Chooses metric (0) or imperial (1) units; save stores the choice on the server.
 */
@Route(path = "/mine/unit")
class UnitActivity : com.health.yanhe.BaseActivity() {
    lateinit var binding: UnitActivityBinding
    val adapter = UnitAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnitActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requireViewById<TextView>(R.id.titlebar_tv_title).setText(R.string.unit_title)
        requireViewById<View>(R.id.titlebar_iv_return).setOnClickListener { finish() }
        adapter.units = listOf(
            UnitAdapter.UnitBean(0, getString(R.string.unit_metric)),
            UnitAdapter.UnitBean(1, getString(R.string.unit_imperial))
        )
        // Must be set before the adapter is attached, because RecyclerView refuses to change
        // stable-id mode once observers are registered, and StableIdKeyProvider needs stable ids.
        adapter.setHasStableIds(true)
        val recyclerView = binding.rvContentLlist
        recyclerView.adapter = adapter
        // Long storage matches the Long stable ids used as selection keys.
        adapter.tracker = SelectionTracker.Builder(
            "unit", recyclerView, StableIdKeyProvider(recyclerView), UnitKeyProvider(recyclerView),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(UnitSelectionPredicate(adapter)).build()
        adapter.tracker.select((DeviceDataViewModel.getInstance().dialIndex.value ?: 0).toLong())
        requireViewById<View>(R.id.tv_save).setOnClickListener {
            // first() throws NoSuchElementException if nothing is selected; a key of 1L becomes
            // unit 1.
            val request = UnitRequest(adapter.tracker.selection.first().toInt())
            d0.a().completeUnitInfo(request).compose(d0.a(this, true))
                .subscribe(UnitChangeObserver(request, this))
        }
    }
}
