/*
 * Base binding for a set-password screen. It exposes the submit button, the password and confirm
 * fields, a back image and the two toggle buttons. It also holds a bindable UserTextViewModel,
 * which SetPwdBindingImpl wires to the two text fields in both directions. The static inflate
 * builds the binding from activity_set_pwd with no parent and the default binding component, so
 * the caller attaches the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login2.UserTextViewModel;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class SetPwdBinding extends ViewDataBinding {
    // variables
    @Bindable
    public UserTextViewModel mViewModel;
    // views
    @NonNull
    public final QMUIRoundButton btnSubmit;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ToggleButton cbPassword;
    @NonNull
    public final ToggleButton cbConfirmPassword;

    public SetPwdBinding(Object bindingComponent, View root,
          int localFieldCount, QMUIRoundButton btnSubmit, EditText etPassword, EditText etConfirmPassword, ImageView ivBack, TextView tvPwdTip, ToggleButton cbPassword, ToggleButton cbConfirmPassword, TextView tvPwdTitle, TextView tvPwdTitleConfirm, TextView tvTypeName, View vConfirm, View view8) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.ivBack = ivBack;
        this.cbPassword = cbPassword;
        this.cbConfirmPassword = cbConfirmPassword;
    }

    /**
     * SetPwdBindingImpl records the model, sets its dirty bit, notifies property listeners and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable UserTextViewModel viewModel);

    @NonNull
    public static SetPwdBinding inflate(LayoutInflater inflater) {
        return (SetPwdBinding) inflateInternal(inflater, R.layout.activity_set_pwd, null, false, DataBindingUtil.getDefaultComponent());
    }
}
