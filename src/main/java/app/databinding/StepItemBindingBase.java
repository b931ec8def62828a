package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for family_sport_rv_item: one step bar of the family chart, with its date and the start
 * and end dividers.
 */
public abstract class StepItemBindingBase extends ViewDataBinding {
  @NonNull
  public final View startDivider;

  @NonNull
  public final View endDivider;

  @NonNull
  public final TextView titleText;

  protected StepItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View startDivider, View endDivider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startDivider = startDivider;
    this.endDivider = endDivider;
    this.titleText = titleText;
  }
}
