/*
 * Holds the unit as LiveData, seeded from the constructor. The nested factory is needed because
 * the default ViewModelProvider cannot pass that Int to the constructor.
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UnitViewModel(val unit :Int): ViewModel() {

    var unitLiveData  = MutableLiveData<Int>(unit)


    class UnitViewModelFactory(var unit:Int) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UnitViewModel(this.unit) as T
        }
    }

}
