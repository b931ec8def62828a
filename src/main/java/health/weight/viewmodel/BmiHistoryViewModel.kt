/*
 * Exposes the BMI history list as LiveData to whoever shares this ViewModel.
 */
package health.weight.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import health.weight.model.Bmi

class BmiHistoryViewModel:ViewModel() {
    var bmiList=MutableLiveData<MutableList<Bmi>>()
}
