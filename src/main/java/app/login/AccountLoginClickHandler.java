package app.login;

import android.view.View;

import com.health.yanhe.login.AccountPassordLogin;

public class AccountLoginClickHandler implements m.k.a.l_2 {

    public final AccountPassordLogin login;

    public AccountLoginClickHandler(AccountPassordLogin login) {
        this.login = login;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        AccountPassordLogin.setupPopupListeners(login, view);
        return null;
    }
}
