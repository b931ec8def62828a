/*
 * Handles a value chosen in the step picker. If the watch connection is up, it sends the value as
 * the step target and closes the picker; otherwise it shows a disconnect toast and leaves the
 * picker open.
 */
package com.health.yanhe.step

import ble.BleManager
import app.popup.showShortToast
import app.step.chart.StepDayFragment
import com.health.yanhe.doctor.R
import kotlin.jvm.internal.Lambda

class StepDayFragInitTimePicker1(private val fragment: StepDayFragment) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        if (BleManager.getInstance().isConnected) {
            // A pick of 8 becomes a target of 8000.
            fragment.requestTargetStep(value * 1000)
            fragment.pickerDialog.dismiss()
            return
        }
        showShortToast(R.string.watch_disconnect)
    }
}
