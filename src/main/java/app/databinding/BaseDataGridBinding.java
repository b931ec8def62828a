/*
 * Holds the views of the month chart layout for the screens that use it. The constructor stores
 * each view passed to it in a final field and aliases tvUnit to tvTitle. It hands the component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for data_month_view, a multi-root layout: the month chart list, its title, the four
 * y-axis labels and the eighteen grid lines.
 */
public abstract class BaseDataGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;
  // Another name the screens use for the view above.
  public final TextView tvUnit;

  @NonNull
  public final TextView yUnit1;

  @NonNull
  public final TextView yUnit2;

  @NonNull
  public final TextView yUnit3;

  @NonNull
  public final TextView yUnit4;

  @NonNull
  public final View cellView1;

  @NonNull
  public final View cellView2;

  @NonNull
  public final View cellView3;

  @NonNull
  public final View cellView4;

  @NonNull
  public final View cellView5;

  @NonNull
  public final View cellView6;

  @NonNull
  public final View cellView7;

  @NonNull
  public final View cellView8;

  @NonNull
  public final View cellView9;

  @NonNull
  public final View cellView10;

  @NonNull
  public final View cellView11;

  @NonNull
  public final View cellView12;

  @NonNull
  public final View cellView13;

  @NonNull
  public final View cellView14;

  @NonNull
  public final View cellView15;

  @NonNull
  public final View cellView16;

  @NonNull
  public final View cellView17;

  @NonNull
  public final View cellView18;

  /**
   * The parameter order fixes which view lands in which field: the list, the title, the four y
   * labels, then cellView1 through cellView18. A caller passing them in a different order would
   * fill the wrong fields without any error.
   */
  protected BaseDataGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle, TextView yUnit1, TextView yUnit2, TextView yUnit3,
      TextView yUnit4, View cellView1, View cellView2, View cellView3, View cellView4,
      View cellView5, View cellView6, View cellView7, View cellView8, View cellView9,
      View cellView10, View cellView11, View cellView12, View cellView13, View cellView14,
      View cellView15, View cellView16, View cellView17, View cellView18) {
    // ViewDataBinding receives the component, the root and how many observable fields the binding
    // tracks. The view fields are assigned after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    // tvUnit takes no parameter of its own. It is the same TextView object as tvTitle, so text set
    // through either field shows in one view.
    this.tvUnit = this.tvTitle;
    this.yUnit1 = yUnit1;
    this.yUnit2 = yUnit2;
    this.yUnit3 = yUnit3;
    this.yUnit4 = yUnit4;
    this.cellView1 = cellView1;
    this.cellView2 = cellView2;
    this.cellView3 = cellView3;
    this.cellView4 = cellView4;
    this.cellView5 = cellView5;
    this.cellView6 = cellView6;
    this.cellView7 = cellView7;
    this.cellView8 = cellView8;
    this.cellView9 = cellView9;
    this.cellView10 = cellView10;
    this.cellView11 = cellView11;
    this.cellView12 = cellView12;
    this.cellView13 = cellView13;
    this.cellView14 = cellView14;
    this.cellView15 = cellView15;
    this.cellView16 = cellView16;
    this.cellView17 = cellView17;
    this.cellView18 = cellView18;
  }
}
