/*
 * Declares the view fields and the view model slot that the generated login binding fills, plus
 * the inflate entry point that builds that binding from the login layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import app.login2.AccountViewModel;
import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.DataBindingUtil;

/**
 * Binding for the account and password login screen. Only eleven of the constructor's views are kept;
 * the password tip, type name, agree text and the two divider lines are accepted and dropped.
 */
public abstract class ActivityAccountPasswordLoginBinding extends ViewDataBinding {

    public final QMUIRoundButton btnLogin;
    public final CheckBox checkBoxAgree;
    public final EditText etAccount;
    public final EditText etPassword;
    public final ImageView ivBack;
    public final ToggleButton showPasswordToggle;
    public final TextView tvChangeToCode;
    public final TextView tvForgetPassword;
    public final TextView tvLoginTip;
    public final TextView tvMmsLogin;
    public final TextView tvProtocol;

    /**
     * Holds the model last passed to setViewModel; the inverse listeners read it on each user edit
     * and write nothing when it is null.
     */
    public AccountViewModel viewModel;

    /**
     * Several arguments share the TextView type, so two swapped arguments still compile and store
     * the wrong view.
     */
    public ActivityAccountPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnLogin, CheckBox checkBoxAgree, EditText etAccount, EditText etPassword, ImageView ivBack, ToggleButton showPasswordToggle, TextView textView4, TextView tvChangeToCode, TextView tvForgetPassword, TextView tvLoginTip, TextView tvMmsLogin, TextView tvPasswordTip, TextView tvProtocol, TextView tvTypeName, View vLineAccount, View vLinePassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.checkBoxAgree = checkBoxAgree;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.showPasswordToggle = showPasswordToggle;
        this.tvChangeToCode = tvChangeToCode;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLoginTip = tvLoginTip;
        this.tvMmsLogin = tvMmsLogin;
        this.tvProtocol = tvProtocol;
    }

    public static ActivityAccountPasswordLoginBinding inflate(LayoutInflater inflater) {
        // Inflates the login layout with no parent and without attaching it, using the default
        // binding component, and casts the result to this type.
        return (ActivityAccountPasswordLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_passord_login1, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * AccountPasswordLoginBindingImpl stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(AccountViewModel viewModel);

}
