/*
 * Holds typed references to a family week chart view: the DetailRecylerView, the title and four
 * y-axis TextViews, and fourteen plain Views. Each final field is assigned once in the constructor
 * from the matching argument a subclass supplies; no data binding happens here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DetailRecylerView;

/**
 * Binding for family_data_week_view, a multi-root layout: the week chart list, its title, the
 * four y-axis labels and the grid lines.
 */
public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final DetailRecylerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yUnit1;

  @NonNull
  public final TextView yUnit2;

  @NonNull
  public final TextView yUnit3;

  @NonNull
  public final TextView yUnit4;

  /**
   * Typed as plain View, like every field below it, so any use that needs a subclass method
   * requires a cast, which fails at run time if the layout holds another class.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewExtra;

  @NonNull
  public final View valueView;

  @NonNull
  public final View nameView;

  @NonNull
  public final View unitView;

  @NonNull
  public final View dotView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View iconView;

  @NonNull
  public final View arrowView;

  @NonNull
  public final View tagView;

  /**
   * Arguments are positional, so two of the same type passed in swapped order, such as viewLeft
   * and viewRight, compile and leave each field pointing at the other's view.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailRecylerView recyclerView, TextView titleText, TextView yUnit1, TextView yUnit2,
      TextView yUnit3, TextView yUnit4, View viewTop, View viewBottom, View viewLeft, View viewRight,
      View viewCenter, View viewExtra, View valueView, View nameView, View unitView, View dotView,
      View lineView, View iconView, View arrowView, View tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.yUnit1 = yUnit1;
    this.yUnit2 = yUnit2;
    this.yUnit3 = yUnit3;
    this.yUnit4 = yUnit4;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewCenter = viewCenter;
    this.viewExtra = viewExtra;
    this.valueView = valueView;
    this.nameView = nameView;
    this.unitView = unitView;
    this.dotView = dotView;
    this.lineView = lineView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.tagView = tagView;
  }
}
