/*
 * Holds the views of a health group layout: two ConstraintLayout Group widgets for a data state
 * and a no-data state, an icon and a title text. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and stores the four views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class HealthGroupBaseBinding extends ViewDataBinding {
  public final Group dataView;

  public final Group noDataView;

  public final AppCompatImageView iconView;

  public final TextView titleText;

  public HealthGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group dataView, Group noDataView, AppCompatImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataView = dataView;
    this.noDataView = noDataView;
    this.iconView = iconView;
    this.titleText = titleText;
  }
}
