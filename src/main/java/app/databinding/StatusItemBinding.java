package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding
  extends ViewDataBinding
{
  public final Group groupOne;
  public final Group groupTwo;
  public final AppCompatImageView statusIcon;
  public final TextView statusText;
  
  /**
   * llTime is exposed as groupTwo, ivPwdTxt as statusIcon and tvTime as statusText. Callers must
   * pass them in this order.
   */
  public StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupOne, Group llTime, AppCompatImageView ivPwdTxt, TextView tvTime)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOne = groupOne;
    this.groupTwo = llTime;
    this.statusIcon = ivPwdTxt;
    this.statusText = tvTime;
  }
}
