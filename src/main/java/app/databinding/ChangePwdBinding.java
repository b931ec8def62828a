/*
 * Gives typed access to the views of the change-password layout. The static inflate method builds
 * it from that layout, and the constructor keeps six of the views it receives as public final
 * fields. It holds a UserTextViewModel reference, but which views read it is left to the subclass
 * that implements setViewModel.
 */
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

public abstract class ChangePwdBinding
  extends ViewDataBinding
{
  public final QMUIRoundButton btnSubmit;
  public final ImageView ivBack;
  public final EditText etPassword;
  public final ToggleButton cbConfirmPassword;
  public final EditText etConfirmPassword;
  public final ToggleButton cbPassword;
  /**
   * This class never assigns it; only the abstract setViewModel is declared to supply the model.
   */
  public UserTextViewModel viewModel;
  
  /**
   * Only the submit button, the two password boxes, the back icon and the two toggles are stored.
   * The title, the labels, the hint and both dividers are accepted and dropped.
   */
  public ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnSubmit, EditText etPassword, EditText etConfirmPassword, ImageView ivBack, TextView titleText, ToggleButton cbPassword, ToggleButton cbConfirmPassword, TextView oldPwdLabel, TextView newPwdLabel, TextView pwdHint, View oldPwdDivider, View newPwdDivider)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.ivBack = ivBack;
    this.cbPassword = cbPassword;
    this.cbConfirmPassword = cbConfirmPassword;
  }
  
  public static ChangePwdBinding inflate(LayoutInflater inflater)
  {
    // A null parent with attachToRoot false returns a binding whose root is detached, so the
    // caller must place binding.getRoot() in the view tree.
    return (ChangePwdBinding)inflateInternal(inflater, R.layout.activity_setchange_pwd, null, false, DataBindingUtil.getDefaultComponent());
  }
  
  public abstract void setViewModel(UserTextViewModel model);
}
