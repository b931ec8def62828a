/*
 * Holds typed references to the views and two included bindings of a day step chart screen, each
 * set once in the constructor from views a subclass has already mapped out of the inflated layout.
 * No data is bound here; subclasses run the rebind passes and pass their local field count through
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentSingleView;

/**
 * Binding for fragment_step_day: the day step chart with its time select and empty includes, the
 * day summary card, the selected hour's steps and the high value with its unit.
 */
public abstract class DataDayBindingBase extends ViewDataBinding {
  @NonNull
  public final DetailContentSingleView detailSingleView;

  @NonNull
  public final DataDayView dayView;

  @NonNull
  public final StatusItemBinding heatEmptyBinding;

  @NonNull
  public final ImageTextPairBinding timeSelectBinding;

  @NonNull
  public final TextView dayTimeText;

  @NonNull
  public final TextView highValueText;

  @NonNull
  public final TextView highValueUnitText;

  @NonNull
  public final View divider;

  protected DataDayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DetailContentSingleView detailSingleView, DataDayView dayView,
      StatusItemBinding heatEmptyBinding, ImageTextPairBinding timeSelectBinding,
      TextView dayTimeText, TextView highValueText, TextView highValueUnitText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailSingleView = detailSingleView;
    this.dayView = dayView;
    this.heatEmptyBinding = heatEmptyBinding;
    // Makes this binding the include's container, so a rebind the include requests goes through
    // this binding's scheduling instead of running on its own.
    setContainedBinding(this.heatEmptyBinding);
    this.timeSelectBinding = timeSelectBinding;
    setContainedBinding(this.timeSelectBinding);
    this.dayTimeText = dayTimeText;
    this.highValueText = highValueText;
    this.highValueUnitText = highValueUnitText;
    this.divider = divider;
  }
}
