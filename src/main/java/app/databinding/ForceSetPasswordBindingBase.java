/*
 * Holds typed references to a set-password screen's inputs, toggles, texts and lines, plus the
 * view model those views bind to. Subclasses implement setViewModel and the bindings. inflate is
 * the entry point: it inflates the layout and returns whichever subclass instance the data binding
 * mapper creates for it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login2.UserTextViewModel;
import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for activity_force_set_password: the new password and its confirmation, each with a
 * show toggle, bound two-way to the view model.
 */
public abstract class ForceSetPasswordBindingBase extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ToggleButton visibilityToggle;

  @NonNull
  public final ToggleButton confirmVisibilityToggle;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final TextView securityTip;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final View confirmLine;

  @NonNull
  public final View passwordLine;

  protected ForceSetPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton confirmButton, EditText passwordInput, EditText confirmPasswordInput,
      ImageView eyeIcon, TextView tipText, ToggleButton visibilityToggle,
      ToggleButton confirmVisibilityToggle, TextView passwordTitle, TextView confirmTitle,
      TextView securityTip, TextView typeName, View confirmLine, View passwordLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.eyeIcon = eyeIcon;
    this.tipText = tipText;
    this.visibilityToggle = visibilityToggle;
    this.confirmVisibilityToggle = confirmVisibilityToggle;
    this.passwordTitle = passwordTitle;
    this.confirmTitle = confirmTitle;
    this.securityTip = securityTip;
    this.typeName = typeName;
    this.confirmLine = confirmLine;
    this.passwordLine = passwordLine;
  }

  /**
   * Nullable and null until assigned; setViewModel is the declared way to change it.
   */
  @Nullable
  public UserTextViewModel mViewModel;

  public abstract void setViewModel(@Nullable UserTextViewModel viewModel);

  /**
   * Inflates with no parent and attachToParent false, so the root is not added to any view group
   * and the layout params of the XML root are not applied. The caller adds the root itself, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ForceSetPasswordBindingBase inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent supplies the app-wide DataBindingComponent, or null if none was set with
    // DataBindingUtil.setDefaultComponent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_force_set_password, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
