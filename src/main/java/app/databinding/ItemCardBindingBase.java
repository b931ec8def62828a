/*
 * Holds typed references to a reading card's texts, layout and divider, plus the variables its
 * subclass binds. Only the item and the click listener have abstract setters here; mSelected and
 * mCardVisible are plain public fields with no setter declared in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bp.model.BpListItem;

/**
 * Binding for bp_list_item_week: one blood pressure reading card of the week list. Its variables
 * are the item (bp), whether the divider shows (showLine) and the click listener.
 */
public abstract class ItemCardBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View dividerView;

  protected ItemCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ConstraintLayout cardLayout, TextView valueText, TextView unitText,
      TextView tipText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.cardLayout = cardLayout;
    this.valueText = valueText;
    this.unitText = unitText;
    this.tipText = tipText;
    this.dividerView = dividerView;
  }

  /**
   * Public and nullable, so binding code has to cope with a null item; setItem is the declared way
   * to change it.
   */
  @Nullable
  public BpListItem mItem;

  @Nullable
  public Boolean mSelected;

  @Nullable
  public Boolean mCardVisible;

  /**
   * Nullable, so the card may be bound with no click listener at all.
   */
  @Nullable
  public View.OnClickListener mClickListener;

  public abstract void setItem(@Nullable BpListItem item);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
