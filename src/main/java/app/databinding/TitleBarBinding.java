/*
 * Binding base for a title bar that exposes its back icon, its RelativeLayout container and its
 * title text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding
  extends ViewDataBinding
{
  public final ImageView back;
  public final RelativeLayout titleBar;
  public final TextView titleLabel;
  
  /**
   * Parameters keep the layout's id names. They are exposed as back, titleBar and titleLabel.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivReturn, RelativeLayout titlebarLayout, TextView tvTitle)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = ivReturn;
    this.titleBar = titlebarLayout;
    this.titleLabel = tvTitle;
  }
}
