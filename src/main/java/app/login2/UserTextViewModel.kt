/*
 * Holds two data-binding text fields; password and confirmPassword are aliases that return textA
 * and textB.
 */
package app.login2

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class UserTextViewModel: ViewModel()  {

    var textA = ObservableField<String>("")
    var textB = ObservableField<String>("")
    val password get() = textA
    val confirmPassword get() = textB
}
