/*
 * Keeps the popup's root layout, two texts and two separator views as final fields, set once from
 * what a subclass binding found. A static inflate builds a fresh binding from family_pop_list, and
 * callers then reach each view through these fields instead of looking it up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

/**
 * Binding for family_pop_list, the family menu popup: the message row (cl_message) with its
 * unread dot, the add entry and the message entry.
 */
public abstract class PopListBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View dividerView;

  protected PopListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView contentText, View lineView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.lineView = lineView;
    this.dividerView = dividerView;
  }

  /**
   * Inflates with no parent and without attaching, using the app's default binding component. The
   * caller must place the returned root itself, for example in a popup window. Each call makes a
   * new, separate view tree.
   */
  @NonNull
  public static PopListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.family_pop_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
