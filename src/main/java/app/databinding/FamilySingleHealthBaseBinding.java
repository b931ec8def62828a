/*
 * Declares the views of a family member's single-health card: a content view, a week chart and an
 * included empty-state binding. The constructor keeps these in final fields and registers the
 * included binding as contained.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.FamilyDataWeekView;
import com.health.yanhe.views.FamilySingleHealthContentView;

public abstract class FamilySingleHealthBaseBinding extends ViewDataBinding {
  public final FamilySingleHealthContentView healthContentView;

  public final FamilyDataWeekView dataWeekView;

  public final CardGroupBaseBinding emptyLayout;

  public FamilySingleHealthBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FamilySingleHealthContentView healthContentView, FamilyDataWeekView dataWeekView,
      CardGroupBaseBinding emptyLayout, AppCompatImageView ivCalendar, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.healthContentView = healthContentView;
    this.dataWeekView = dataWeekView;
    this.emptyLayout = emptyLayout;
    // Registers the empty-state binding as contained, so its rebind requests go to this binding.
    setContainedBinding(this.emptyLayout);
  }
}
