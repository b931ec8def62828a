/*
 * Holds typed references to a week chart view: a DetailRecylerView, six TextViews including the
 * title and the four y-axis labels, and fourteen plain Views. Each field is final and assigned
 * once in the constructor from the arguments a subclass passes, in declaration order. Nothing is
 * bound here, so any data setting happens in subclasses or callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DetailRecylerView;

/**
 * Binding for data_week_view, a multi-root layout: the week chart list, its title, the y-axis
 * labels and the grid lines.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final DetailRecylerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yUnit1;

  @NonNull
  public final TextView yUnit2;

  @NonNull
  public final TextView yUnit3;

  @NonNull
  public final TextView yUnit4;

  @NonNull
  public final TextView lastX;

  /**
   * This field and every one below it is typed as plain View, so a caller that needs more than
   * View methods must cast, and that cast fails at run time if the layout holds a different class.
   */
  @NonNull
  public final View moveX;

  @NonNull
  public final View scrollX;

  @NonNull
  public final View minScrollX;

  @NonNull
  public final View showPopup;

  @NonNull
  public final View maxScrollX;

  @NonNull
  public final View selectedText;

  @NonNull
  public final View popupTextGap;

  @NonNull
  public final View popupTitleTextSize;

  @NonNull
  public final View popupSubTextSize;

  @NonNull
  public final View popupOffset;

  @NonNull
  public final View popupPath;

  @NonNull
  public final View popupWidth;

  @NonNull
  public final View popupHeight;

  @NonNull
  public final View popupMarginTop;

  /**
   * Arguments are matched by position only; swapping two of the same type, such as yUnit2 and
   * yUnit3, still compiles and leaves each field pointing at the other's view.
   */
  protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailRecylerView recyclerView, TextView tvTitle, TextView yUnit1, TextView yUnit2,
      TextView yUnit3, TextView yUnit4, TextView lastX, View moveX, View scrollX, View minScrollX,
      View showPopup, View maxScrollX, View selectedText, View popupTextGap, View popupTitleTextSize,
      View popupSubTextSize, View popupOffset, View popupPath, View popupWidth, View popupHeight,
      View popupMarginTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.yUnit1 = yUnit1;
    this.yUnit2 = yUnit2;
    this.yUnit3 = yUnit3;
    this.yUnit4 = yUnit4;
    this.lastX = lastX;
    this.moveX = moveX;
    this.scrollX = scrollX;
    this.minScrollX = minScrollX;
    this.showPopup = showPopup;
    this.maxScrollX = maxScrollX;
    this.selectedText = selectedText;
    this.popupTextGap = popupTextGap;
    this.popupTitleTextSize = popupTitleTextSize;
    this.popupSubTextSize = popupSubTextSize;
    this.popupOffset = popupOffset;
    this.popupPath = popupPath;
    this.popupWidth = popupWidth;
    this.popupHeight = popupHeight;
    this.popupMarginTop = popupMarginTop;
  }
}
