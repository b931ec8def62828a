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

/**
 * Base class for activity_set_pwd, holding the bound UserTextViewModel and the views that are
 * kept. SetPwdBindingImpl supplies the binding logic.
 */
public abstract class SetPwdBinding extends ViewDataBinding {
    // variables
    @Bindable
    public UserTextViewModel mViewModel;
    // views
    @NonNull
    public final QMUIRoundButton btnSave;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordConfirm;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ToggleButton showPasswordToggle;
    @NonNull
    public final ToggleButton showPasswordConfirmToggle;

    /**
     * Takes every view of the layout, but keeps only six as fields. tvPwdTip, the three title
     * views, vConfirm and view8 are dropped.
     */
    public SetPwdBinding(Object bindingComponent, View root,
          int localFieldCount, QMUIRoundButton btnSave, EditText etPassword, EditText etPasswordConfirm, ImageView ivBack, TextView tvPwdTip, ToggleButton showPasswordToggle, ToggleButton showPasswordConfirmToggle, TextView tvPwdTitle, TextView tvPwdTitleConfirm, TextView tvTypeName, View vConfirm, View view8) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.ivBack = ivBack;
        this.showPasswordToggle = showPasswordToggle;
        this.showPasswordConfirmToggle = showPasswordConfirmToggle;
    }

    public abstract void setViewModel(@Nullable UserTextViewModel viewModel);

    @NonNull
    public static SetPwdBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        return (SetPwdBinding) inflateInternal(inflater, R.layout.activity_set_pwd, null, false, DataBindingUtil.getDefaultComponent());
    }
}
