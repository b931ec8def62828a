package app.weight

import android.widget.TextView
import app.util.DeviceDataViewModel
import app.util.UnitConverterUtils
import com.health.yanhe.views.RulerView
import com.health.yanhe.weight.WeightActivity

/**
 * When dialIndex is 0, the ruler value is used as-is; any other value passes through formatFeet.
 * The value must parse as a number.
 */
class WeightRulerListener(private val activity: WeightActivity, private val tv: TextView) :
    RulerView.ValueListener {
    override fun onValueChanging(value: String) {
        if (DeviceDataViewModel.getInstance().dialIndex.value != 0) {
            activity.selectedHeight = UnitConverterUtils.formatFeet(value.toDouble()).toFloat()
        } else {
            activity.selectedHeight = value.toFloat()
        }
    }

    override fun onValueChanged(value: String) {
        // Only the final value updates the label; selectedHeight follows every change.
        tv.text = value
        if (DeviceDataViewModel.getInstance().dialIndex.value != 0) {
            activity.selectedHeight = UnitConverterUtils.formatFeet(value.toDouble()).toFloat()
        } else {
            activity.selectedHeight = value.toFloat()
        }
    }
}
