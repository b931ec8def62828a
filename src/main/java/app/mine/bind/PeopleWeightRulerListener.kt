package app.mine.bind

import android.widget.TextView
import com.health.yanhe.mine.PeopleInfoActivity
import com.health.yanhe.views.RulerView

/**
 * Keeps the weight picked on the ruler and shows it once selected.
 */
class PeopleWeightRulerListener(private val activity: PeopleInfoActivity, private val view: TextView) : RulerView.RulerListener {

    /**
     * Every drag updates selectedWeight, but the label changes only on the final selection.
     */
    override fun onValueChanged(result: String) {
        activity.selectedWeight = result
    }

    override fun onValueSelected(result: String) {
        activity.selectedWeight = result
        view.text = result
    }
}
