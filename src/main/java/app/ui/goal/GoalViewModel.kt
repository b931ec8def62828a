/*
 * Exposes an observable step goal for binding, starting at 10000.
 */
package app.ui.goal

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

class GoalViewModel : ViewModel() {
    val stepGoal = ObservableInt(10000)
}
