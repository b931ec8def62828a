/*
 * Holds the seven views of a two-column layout as final fields: each side's container, label and
 * value, and the divider between them. A subclass binding finds the views and passes them in once;
 * this class only keeps them for callers to reach by name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for family_common_health_double_content: two label and value pairs side by side,
 * split by a divider.
 */
public abstract class LeftRightBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView rightValue;

  @NonNull
  public final View divider;

  /**
   * Arguments come in field order and are stored as passed, after the superclass has taken the
   * component, root and field count.
   */
  protected LeftRightBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView leftLabel, TextView leftValue,
      TextView rightLabel, TextView rightValue, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftLabel = leftLabel;
    this.leftValue = leftValue;
    this.rightLabel = rightLabel;
    this.rightValue = rightValue;
    this.divider = divider;
  }
}
