package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for family_bp_char_item: one column of the family blood pressure chart, with its date,
 * the high and low bars, their end markers and the selection mark.
 */
public abstract class BloodPressureItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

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

  protected BloodPressureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, View highBar, View lowBar, View highMaxMarker, View lowMaxMarker,
      View highMinMarker, View lowMinMarker, View selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.highBar = highBar;
    this.lowBar = lowBar;
    this.highMaxMarker = highMaxMarker;
    this.lowMaxMarker = lowMaxMarker;
    this.highMinMarker = highMinMarker;
    this.lowMinMarker = lowMinMarker;
    this.selectedView = selectedView;
  }
}
