/*
 * Holds typed references to the views and two included bindings of a week calorie chart screen,
 * each assigned once in the constructor from views a subclass has located. It binds no data; the
 * two include fields are the only ones with extra wiring, which is done through
 * setContainedBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListView;

/**
 * Binding for fragment_kcal_week: the week calorie chart with its time select and empty includes,
 * the week summary card, the calorie list and the selected day's value.
 */
public abstract class DetailListBinding4 extends ViewDataBinding {
  @NonNull
  public final DetailContentSingleView detailContentView;

  @NonNull
  public final DetailListView detailListView;

  @NonNull
  public final DataWeekView weekView;

  @NonNull
  public final StatusItemBinding heatEmptyBinding;

  @NonNull
  public final ImageTextPairBinding timeSelectBinding;

  @NonNull
  public final TextView dayTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View divider;

  protected DetailListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      DetailContentSingleView detailContentView, DetailListView detailListView,
      DataWeekView weekView, StatusItemBinding heatEmptyBinding,
      ImageTextPairBinding timeSelectBinding, TextView dayTimeText, TextView titleText,
      TextView unitText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContentView = detailContentView;
    this.detailListView = detailListView;
    this.weekView = weekView;
    this.heatEmptyBinding = heatEmptyBinding;
    // Marks this binding as the include's container, so the include's rebind requests are
    // scheduled through this binding and its bindings can run within this binding's pass.
    setContainedBinding(this.heatEmptyBinding);
    this.timeSelectBinding = timeSelectBinding;
    setContainedBinding(this.timeSelectBinding);
    this.dayTimeText = dayTimeText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.divider = divider;
  }
}
