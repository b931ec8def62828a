package app.login2;

import androidx.databinding.ObservableField;

import d.r.e0;

/**
 * Fields start as empty strings and false, not null.
 */
public class AccountViewModel extends e0 {
    public ObservableField<String> account = new ObservableField("");
    public ObservableField<String> password = new ObservableField("");
    public ObservableField<Boolean> checked = new ObservableField(false);

}
