/*
 * Holds the week grid's list, its two axis texts and thirteen line views as final fields, each set
 * once by the constructor from views a subclass binding found. The list carries the grid content,
 * and the line views v0 to v4 and vv0 to vv7 are only held for callers to reach.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a week time grid: the content list (rv_content), the weekday and time axis texts
 * and the grid lines v_0 to v_4 and vv_0 to vv_7.
 */
public abstract class TimeGridBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvXTime;

  @NonNull
  public final View v0;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View vv0;

  @NonNull
  public final View vv1;

  @NonNull
  public final View vv2;

  @NonNull
  public final View vv3;

  @NonNull
  public final View vv4;

  @NonNull
  public final View vv5;

  @NonNull
  public final View vv6;

  @NonNull
  public final View vv7;

  /**
   * Unlike the chart grid binding, vv0 to vv7 come here in plain numeric order, so argument lists
   * for the two bindings cannot be shared. A swapped pair would still compile and would bind the
   * wrong line.
   */
  protected TimeGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, TextView tvMonday, TextView tvXTime, View v0, View v1, View v2,
      View v3, View v4, View vv0, View vv1, View vv2, View vv3, View vv4, View vv5, View vv6,
      View vv7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvMonday = tvMonday;
    this.tvXTime = tvXTime;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.vv0 = vv0;
    this.vv1 = vv1;
    this.vv2 = vv2;
    this.vv3 = vv3;
    this.vv4 = vv4;
    this.vv5 = vv5;
    this.vv6 = vv6;
    this.vv7 = vv7;
  }
}
