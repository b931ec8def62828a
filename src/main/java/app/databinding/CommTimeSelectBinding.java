/*
 * Abstract base that holds the views of the time-select layout: an icon, a title and two Group
 * views, each Group also reachable under several extra field names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CommTimeSelectBinding extends ViewDataBinding {
  @NonNull
  public final Group groupFirst;
  // Names the screens use for the view above.
  public final Group dataView;
  public final Group contentView;
  public final Group chartLayout;
  public final Group detailContent;

  @NonNull
  public final Group groupSecond;
  // Names the screens use for the view above.
  public final Group emptyView;
  public final Group emptyLayout;
  public final Group detailList;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  public CommTimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupFirst, Group groupSecond, AppCompatImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFirst = groupFirst;
    // These aliases share groupFirst's reference and are not separate views, so a visibility
    // change made through dataView, contentView, chartLayout or detailContent acts on that one
    // Group.
    this.dataView = this.groupFirst;
    this.contentView = this.groupFirst;
    this.chartLayout = this.groupFirst;
    this.detailContent = this.groupFirst;
    this.groupSecond = groupSecond;
    // Likewise, emptyView, emptyLayout and detailList are groupSecond itself.
    this.emptyView = this.groupSecond;
    this.emptyLayout = this.groupSecond;
    this.detailList = this.groupSecond;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
