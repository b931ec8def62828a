/*
 * Lets the user view and change a step goal. onCreate binds the layout to GoalViewModel and
 * observes the shared stepGoal LiveData, copying each emission into the view model's field that
 * the bound views read. Tapping the container opens a number picker seeded from that shared value
 * in thousands. A chosen number is scaled back to steps and handed to a TimedRequestTask run with
 * "syncData".
 */
package com.health.yanhe.goal

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.databinding.GoalActivityBinding
import app.health.sync.TimedRequestTask
import app.callback.EventCallback
import app.ui.goal.GoalViewModel
import app.util.DeviceDataViewModel
import com.health.yanhe.BaseActivity
import com.health.yanhe.doctor.R
import com.loper7.date_time_picker.dialog.CardNumberPickerDialog

class GoalSettingActivity : BaseActivity() {
    private lateinit var viewBinding: GoalActivityBinding
    private val viewModel: GoalViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewBinding = GoalActivityBinding.inflate(layoutInflater)
        this.viewBinding.relativeContainer.setOnClickListener { showStepPicker(it) }
        this.viewBinding.imageView.setOnClickListener { onCloseClicked(it) }
        this.viewBinding.setViewModel(viewModel)
        DeviceDataViewModel.ViewModelHolder.instance.stepGoal.observe(this) { onStepChanged(it) }
        setContentView(this.viewBinding.root)
    }

    /**
     * Copies the shared goal into the bound field only when it differs from what the field already
     * holds.
     */
    private fun onStepChanged(num: Int) {
        if (num != viewModel.stepGoal.get()) {
            viewModel.stepGoal.set(num)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun showStepPicker(view: View) {
        val builder = CardNumberPickerDialog.builder(this)
        builder.setTitle(getString(R.string.targe_step))
        builder.setDisplayType(listOf(0).toMutableList())
        builder.setBackGroundModel(2)
        builder.showBackNow(false)
        builder.setAssistColor(0)
        // The picker works in thousands of steps.
        builder.setDefaultValue(DeviceDataViewModel.ViewModelHolder.instance.stepGoal.value!! / 1000)
        builder.setFormatter(null)
        builder.setWrapSelectorWheel(false)
        builder.setThemeColor(0)
        builder.showDateLabel(true)
        builder.showFocusDateInfo(true)
        // A chosen 12 becomes TimedRequestTask(12000), run with the "syncData" argument.
        builder.setOnChoose(getString(R.string.sure)) { num: Int ->
            val requestTask = TimedRequestTask(num * 1000)
            requestTask.execute("syncData")
            requestTask.callback = EventCallback()
        }
        builder.setOnCancel(getString(R.string.cancel)) {}
        val dialog = builder.build()
        // With cancel disabled, back presses and outside taps leave the dialog open, so it closes
        // only through its choose or cancel buttons.
        dialog.setCancelable(false)
        dialog.show()
    }
}
