/*
 * Holds the two-way bound account, password and checkbox values for a login form, starting empty
 * and unchecked.
 */
package app.login2;

import androidx.databinding.ObservableField;

import androidx.lifecycle.ViewModel;

public class AccountViewModel extends ViewModel {
    public ObservableField<String> account = new ObservableField("");
    public ObservableField<String> password = new ObservableField("");
    public ObservableField<Boolean> checked = new ObservableField(false);

}
