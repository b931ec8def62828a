/*
 * Holds typed references to the views and two included bindings of a year calorie chart screen,
 * each assigned once in the constructor from views a subclass has located.
 * FragmentKcalMonthBindingImpl, for example, passes slot 3 as the empty-state include and slot 2
 * as the time select include. No data is bound here; the subclass runs the rebind passes and
 * forwards them to both includes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListView;

/**
 * Binding for fragment_kcal_month: the year calorie chart with its time select and empty
 * includes, the year summary card, the calorie list and the selected month's value.
 */
public abstract class DataMonthBindingBase extends ViewDataBinding {
  @NonNull
  public final DetailContentSingleView detailSingleView;

  @NonNull
  public final DetailListView detailList;

  @NonNull
  public final DataMonthView monthView;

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

  protected DataMonthBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DetailContentSingleView detailSingleView, DetailListView detailList, DataMonthView monthView,
      StatusItemBinding heatEmptyBinding, ImageTextPairBinding timeSelectBinding,
      TextView dayTimeText, TextView highValueText, TextView highValueUnitText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailSingleView = detailSingleView;
    this.detailList = detailList;
    this.monthView = monthView;
    this.heatEmptyBinding = heatEmptyBinding;
    // Registers the include as contained, so its rebind requests are routed to this binding;
    // FragmentKcalMonthBindingImpl then runs it inside its own pass with executeBindingsOn.
    setContainedBinding(this.heatEmptyBinding);
    this.timeSelectBinding = timeSelectBinding;
    setContainedBinding(this.timeSelectBinding);
    this.dayTimeText = dayTimeText;
    this.highValueText = highValueText;
    this.highValueUnitText = highValueUnitText;
    this.divider = divider;
  }
}
