/*
 * Binding base for a two-sided detail row. It holds an icon and a value on the left, centre text,
 * and a value, unit text and tip on the right. Every view passed in is stored except for the
 * divider's naming.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding
  extends ViewDataBinding
{
  public final LinearLayout leftContainer;
  public final AppCompatImageView iconView;
  public final TextView tvLeftValue;
  public final View divider;
  public final TextView tvCenterText;
  public final LinearLayout rightContainer;
  public final TextView tvRightValue;
  public final TextView tvTip;
  public final TextView tvRightText;
  
  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, LinearLayout leftContainer, LinearLayout rightContainer, TextView tvLeftValue, TextView tvCenterText, TextView tvRightValue, TextView tvRightText, TextView tvTip, View bottomPadding)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.tvLeftValue = tvLeftValue;
    this.tvCenterText = tvCenterText;
    this.tvRightValue = tvRightValue;
    this.tvRightText = tvRightText;
    this.tvTip = tvTip;
    // The divider field holds the view passed as bottomPadding, so the field name and the layout
    // id differ.
    this.divider = bottomPadding;
  }
}
