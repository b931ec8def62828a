package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login2.UserTextViewModel;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract base for the change-password layout. Subclasses must supply setViewModel.
 */
public abstract class ChangePwdBinding
  extends ViewDataBinding
{
  public final QMUIRoundButton confirmButton;
  public final ImageView eyeIcon;
  public final EditText newPwdInput;
  public final ToggleButton newPwdToggle;
  public final EditText oldPwdInput;
  public final ToggleButton oldPwdToggle;
  /**
   * Not set by the constructor, so it stays null until something assigns it.
   */
  public UserTextViewModel viewModel;
  
  /**
   * Only six of the passed views are kept. The title, the labels, the hint and both dividers are
   * accepted but not stored.
   */
  public ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton confirmButton, EditText newPwdInput, EditText oldPwdInput, ImageView eyeIcon, TextView titleText, ToggleButton oldPwdToggle, ToggleButton newPwdToggle, TextView oldPwdLabel, TextView newPwdLabel, TextView pwdHint, View oldPwdDivider, View newPwdDivider)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.newPwdInput = newPwdInput;
    this.oldPwdInput = oldPwdInput;
    this.eyeIcon = eyeIcon;
    this.oldPwdToggle = oldPwdToggle;
    this.newPwdToggle = newPwdToggle;
  }
  
  public static ChangePwdBinding inflate(LayoutInflater inflater)
  {
    // Inflates activity_setchange_pwd with no parent and without attaching it. The cast requires
    // that layout to bind to this type.
    return (ChangePwdBinding)a(inflater, R.layout.activity_setchange_pwd, null, false, DataBindingUtil.b);
  }
  
  public abstract void setViewModel(UserTextViewModel model);
}
