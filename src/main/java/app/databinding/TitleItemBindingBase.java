package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_bp_day_itemdata: one blood pressure reading row (time, values, result) in a
 * card, with a divider below. It has no variables.
 */
public abstract class TitleItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View dividerView;

  protected TitleItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ConstraintLayout cardLayout, TextView valueText, TextView unitText,
      TextView tipText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.cardLayout = cardLayout;
    this.valueText = valueText;
    this.unitText = unitText;
    this.tipText = tipText;
    this.dividerView = dividerView;
  }
}
