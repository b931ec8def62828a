package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for bp_char_item: one column of the blood pressure chart, with the high and low bars,
 * their end markers and the selection mark.
 */
public abstract class BpCharItemBinding extends ViewDataBinding {
  @NonNull
  public final View highBar;

  @NonNull
  public final View lowBar;

  @NonNull
  public final View highMaxMarker;

  @NonNull
  public final View lowMaxMarker;

  @NonNull
  public final View highMinMarker;

  @NonNull
  public final View lowMinMarker;

  @NonNull
  public final View selectedView;

  protected BpCharItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View highBar, View lowBar, View highMaxMarker, View lowMaxMarker, View highMinMarker,
      View lowMinMarker, View selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highBar = highBar;
    this.lowBar = lowBar;
    this.highMaxMarker = highMaxMarker;
    this.lowMaxMarker = lowMaxMarker;
    this.highMinMarker = highMinMarker;
    this.lowMinMarker = lowMinMarker;
    this.selectedView = selectedView;
  }
}
