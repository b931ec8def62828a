/*
 * Both callbacks, while the ruler is dragged and when a value is finally selected, write the same
 * ruler string into the activity's tvWeight; when tvWeight is null nothing is written.
 */
package app.login

import com.health.yanhe.login.SetHeightWeightActivity
import com.health.yanhe.views.RulerView

/**
 * Shows the weight picked on the ruler.
 */
class WeightRulerListener(private val activity: SetHeightWeightActivity) : RulerView.RulerListener {

    override fun onValueChanged(result: String) {
        activity.tvWeight?.text = result
    }

    override fun onValueSelected(result: String) {
        activity.tvWeight?.text = result
    }
}
