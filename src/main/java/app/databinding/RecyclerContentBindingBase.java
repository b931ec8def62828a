/*
 * Stores the chart list and eighteen grid line views as final fields, each set once by the
 * constructor from the views a subclass binding found. The list carries the chart content, while
 * the lines v0 to v4 and vv0 to vv12 are only held here for callers to reach.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a chart grid: the content list (rv_content) over the grid lines v_0 to v_4 and
 * vv_0 to vv_12.
 */
public abstract class RecyclerContentBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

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
  public final View vv10;

  @NonNull
  public final View vv11;

  @NonNull
  public final View vv12;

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

  @NonNull
  public final View vv8;

  @NonNull
  public final View vv9;

  /**
   * The vv parameters come in text order (vv0, vv1, vv10, vv11, vv12, then vv2 to vv9), not
   * numeric order. A caller passing them numerically would bind vv10 to the view meant for vv2 and
   * so on. Nothing fails, since every parameter is a plain View.
   */
  protected RecyclerContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, View v0, View v1, View v2, View v3, View v4, View vv0, View vv1,
      View vv10, View vv11, View vv12, View vv2, View vv3, View vv4, View vv5, View vv6, View vv7,
      View vv8, View vv9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.vv0 = vv0;
    this.vv1 = vv1;
    this.vv10 = vv10;
    this.vv11 = vv11;
    this.vv12 = vv12;
    this.vv2 = vv2;
    this.vv3 = vv3;
    this.vv4 = vv4;
    this.vv5 = vv5;
    this.vv6 = vv6;
    this.vv7 = vv7;
    this.vv8 = vv8;
    this.vv9 = vv9;
  }
}
