/*
 * Abstract binding for the activity_login1 layout. A subclass constructor passes in all views, and
 * this class keeps eleven of them as final fields. mHandler holds a PhoneViewModel set through the
 * abstract setHandler(), and inflate() builds the concrete binding from the layout with the
 * default component and no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.login2.PhoneViewModel;
import androidx.databinding.DataBindingUtil;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final QMUIRoundButton submitButton;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView privacyText;

  /**
   * Not set by the constructor, so it is null until setHandler() or other code assigns it.
   */
  public PhoneViewModel mHandler;

  /**
   * imageView7, textView10 to textView12, textView15, textView16, view18 and view19 are accepted
   * but not stored.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton confirmButton, AppCompatImageButton backButton,
      QMUIRoundButton submitButton, CheckBox rememberCheckBox, EditText accountEdit,
      EditText passwordEdit, ImageView logoImage, AppCompatImageView imageView7,
      TextView titleText, TextView textView10, TextView textView11, TextView textView12,
      TextView forgetPasswordText, TextView registerText, TextView textView15, TextView textView16,
      TextView privacyText, View view18, View view19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.rememberCheckBox = rememberCheckBox;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.forgetPasswordText = forgetPasswordText;
    this.registerText = registerText;
    this.privacyText = privacyText;
  }

  public abstract void setHandler(@Nullable PhoneViewModel handler);

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login1, null, false, DataBindingUtil.getDefaultComponent());
  }
}
