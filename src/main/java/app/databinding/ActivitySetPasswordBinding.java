/*
 * Declares the view handles and the UserTextViewModel variable for the set-password layout, plus a
 * static way to inflate it. inflate returns the concrete binding the library builds for
 * R.layout.activity_set_password. Callers pass a model to setViewModel, whose body lives in that
 * concrete class. getViewModel returns whatever mViewModel holds at the time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import app.login2.UserTextViewModel;
import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.DataBindingUtil;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    public final QMUIRoundButton confirmButton;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final ImageView visibilityToggle;
    public final ToggleButton showPasswordToggle;
    public final ToggleButton showConfirmToggle;
    public final TextView hintText;
    /**
     * This class never assigns this field, so getViewModel returns null until a subclass stores a
     * model here.
     */
    public UserTextViewModel mViewModel;

    public ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton confirmButton,
            EditText passwordInput, EditText confirmInput, ImageView visibilityToggle, TextView password,
            ToggleButton showPasswordToggle, ToggleButton showConfirmToggle, TextView subtitle, TextView title, TextView hintText,
            View viewDataBinding, View viewDataBinding1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.visibilityToggle = visibilityToggle;
        this.showPasswordToggle = showPasswordToggle;
        this.showConfirmToggle = showConfirmToggle;
        this.hintText = hintText;
    }

    /**
     * Abstract, so how the model's text reaches passwordInput, confirmInput and hintText is
     * decided by the concrete binding.
     */
    public abstract void setViewModel(UserTextViewModel viewModel);

    public UserTextViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses a null parent and no attachment, so the caller owns placing the returned root into a
     * window or container.
     */
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
        return (ActivitySetPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_password, null, false, DataBindingUtil.getDefaultComponent());
    }
}
