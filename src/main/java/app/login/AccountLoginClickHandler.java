/*
 * Adapts a Kotlin one-argument function to a view callback. The argument is cast to View and
 * passed, with the stored login screen, to that screen's static popup setup method, and the result
 * is always null.
 */
package app.login;

import android.view.View;

import com.health.yanhe.login.AccountPassordLogin;

public class AccountLoginClickHandler implements kotlin.jvm.functions.Function1 {

    public final AccountPassordLogin login;

    public AccountLoginClickHandler(AccountPassordLogin login) {
        this.login = login;
    }

    @Override
    public Object invoke(Object o) {
        // Throws ClassCastException if the argument is not a View.
        View view = (View) o;
        AccountPassordLogin.setupPopupListeners(login, view);
        return null;
    }
}
