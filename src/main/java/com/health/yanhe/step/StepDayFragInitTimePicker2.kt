/*
 * Closes the step-day fragment's picker dialog when invoked and does nothing else.
 */
package com.health.yanhe.step

import app.step.chart.StepDayFragment
import kotlin.jvm.internal.Lambda

class StepDayFragInitTimePicker2(private val fragment: StepDayFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.pickerDialog.dismiss()
    }
}
