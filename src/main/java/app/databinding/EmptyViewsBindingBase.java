package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a chart column with a single bar: the bar, its two end markers and the selection
 * mark.
 */
public abstract class EmptyViewsBindingBase extends ViewDataBinding {
  @NonNull
  public final View highBar;

  @NonNull
  public final View highMaxMarker;

  @NonNull
  public final View highMinMarker;

  @NonNull
  public final View selectedView;

  protected EmptyViewsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View highBar, View highMaxMarker, View highMinMarker, View selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highBar = highBar;
    this.highMaxMarker = highMaxMarker;
    this.highMinMarker = highMinMarker;
    this.selectedView = selectedView;
  }
}
