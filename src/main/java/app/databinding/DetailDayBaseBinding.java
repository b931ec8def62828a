package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListTitleView;

public abstract class DetailDayBaseBinding extends ViewDataBinding {
  public final DataDayView dayView;

  public final DetailListTitleView listTitleView;

  public final DetailContentView contentView;

  public final GroupBinding2 contentInclude;

  public final ImageTextItemBinding listTitleInclude;

  public final TextView titleText;

  /**
   * tvTitle is stored as titleText. The three custom views and both included bindings keep their
   * own names.
   */
  public DetailDayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataDayView dayView, DetailListTitleView listTitleView, DetailContentView contentView,
      GroupBinding2 contentInclude, ImageTextItemBinding listTitleInclude, TextView tvTitle,
      TextView tvTotal, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayView = dayView;
    this.listTitleView = listTitleView;
    this.contentView = contentView;
    this.contentInclude = contentInclude;
    // Each include is linked after its field is set, so rebind requests from it go through this
    // binding.
    setContainedBinding(this.contentInclude);
    this.listTitleInclude = listTitleInclude;
    setContainedBinding(this.listTitleInclude);
    this.titleText = tvTitle;
  }
}
