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
  public final TextView leftTitle;
  public final View divider;
  public final TextView leftSubtitle;
  public final LinearLayout rightContainer;
  public final TextView rightTitle;
  public final TextView extraText;
  public final TextView rightSubtitle;
  
  /**
   * Argument order differs from field order, so callers must pass views in this parameter order.
   * The view passed as bottomPadding is exposed as divider.
   */
  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, LinearLayout leftContainer, LinearLayout rightContainer, TextView leftTitle, TextView leftSubtitle, TextView rightTitle, TextView rightSubtitle, TextView extraText, View bottomPadding)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.leftTitle = leftTitle;
    this.leftSubtitle = leftSubtitle;
    this.rightTitle = rightTitle;
    this.rightSubtitle = rightSubtitle;
    this.extraText = extraText;
    this.divider = bottomPadding;
  }
}
