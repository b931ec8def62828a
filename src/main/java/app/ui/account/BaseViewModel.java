/*
 * Empty ViewModel that the account observers accept as a constructor parameter.
 */
package app.ui.account;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
