/*
 * Declares the views of a heat detail screen: a single-value content view, a month chart, two
 * included layout bindings and the high-value text. The constructor stores these in final fields
 * and registers both included bindings as contained, in the order time select first and empty
 * state second.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentSingleView;

public abstract class HeatDetailBaseBinding extends ViewDataBinding {
  public final DetailContentSingleView contentSingleView;

  public final DataMonthView dataMonthView;

  public final StatusItemBinding timeSelectInclude;

  public final ImageTextPairBinding heatEmptyInclude;

  public final TextView highValueText;

  public HeatDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailContentSingleView contentSingleView, DataMonthView dataMonthView,
      StatusItemBinding timeSelectInclude, ImageTextPairBinding heatEmptyInclude,
      TextView tvDayTime, TextView tvHighValue, TextView tvHighValueUnit, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentSingleView = contentSingleView;
    this.dataMonthView = dataMonthView;
    this.timeSelectInclude = timeSelectInclude;
    // Makes the time select binding forward its rebind requests to this binding. The empty-state
    // include below is handled the same way.
    setContainedBinding(this.timeSelectInclude);
    this.heatEmptyInclude = heatEmptyInclude;
    setContainedBinding(this.heatEmptyInclude);
    // The high-value text is stored as highValueText.
    this.highValueText = tvHighValue;
  }
}
