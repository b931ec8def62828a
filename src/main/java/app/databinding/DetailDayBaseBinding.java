/*
 * Declares the views shared by day-detail screen bindings: a day chart, a record list title, a
 * detail content view, two included layout bindings and a title text. A subclass finds these views
 * and passes them to the constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListTitleView;

public abstract class DetailDayBaseBinding extends ViewDataBinding {
  public final DataDayView chartView;

  public final DetailListTitleView recordCard;

  public final DetailContentView detailContent;

  public final GroupBinding2 stateLayout;

  public final ImageTextItemBinding headerBar;

  public final TextView rateText;

  /**
   * tvTitle is stored as rateText. The three custom views and both included bindings keep their
   * own names.
   */
  public DetailDayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataDayView chartView, DetailListTitleView recordCard, DetailContentView detailContent,
      GroupBinding2 stateLayout, ImageTextItemBinding headerBar, TextView tvTitle,
      TextView tvTotal, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.recordCard = recordCard;
    this.detailContent = detailContent;
    this.stateLayout = stateLayout;
    // Marks the included binding as contained by this one, so its rebind requests go through this
    // binding. headerBar is handled the same way below.
    setContainedBinding(this.stateLayout);
    this.headerBar = headerBar;
    setContainedBinding(this.headerBar);
    this.rateText = tvTitle;
  }
}
