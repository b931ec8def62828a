package app.mine.bind

import android.widget.TextView
import com.health.yanhe.mine.PeopleInfoActivity
import com.health.yanhe.views.RulerView

/**
 * Keeps the height picked on the ruler and shows it once selected.
 */
class PeopleHeightRulerListener(private val activity: PeopleInfoActivity, private val view: TextView) : RulerView.RulerListener {

    /**
     * Every drag updates selectedHeight, but the label changes only on the final selection.
     */
    override fun onValueChanged(result: String) {
        activity.selectedHeight = result
    }

    override fun onValueSelected(result: String) {
        activity.selectedHeight = result
        view.text = result
    }
}
