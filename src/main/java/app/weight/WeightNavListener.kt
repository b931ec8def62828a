/*
 * Routes taps on WeightActivity's bottom navigation bar. Tab 0 calls the activity's
 * showSelectWeightDialog, and tab 1 opens the "/weight/history" route through ARouter. Tapping a
 * tab that is already active repeats its action, and leaving a tab does nothing.
 */
package app.weight

import com.alibaba.android.arouter.launcher.ARouter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.health.yanhe.weight.WeightActivity

class WeightNavListener(private val activity: WeightActivity) :
    BottomNavigationBar.OnTabSelectedListener {
    override fun onTabUnselected(position: Int) {
    }

    /**
     * Selecting and reselecting behave alike: position 0 opens the weight picker, 1 opens
     * history, and any other position is ignored.
     */
    override fun onTabSelected(position: Int) {
        when (position) {
            0 -> {
                activity.showSelectWeightDialog()
            }

            1 -> {
                ARouter.getInstance().build("/weight/history").navigation()
            }
        }
    }

    override fun onTabReselected(position: Int) {
        when (position) {
            0 -> {
                activity.showSelectWeightDialog()
            }

            1 -> {
                ARouter.getInstance().build("/weight/history").navigation()
            }
        }
    }
}
