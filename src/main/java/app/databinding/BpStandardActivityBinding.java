/*
 * Abstract binding for the bp_activity_standard layout. It stores five views passed in by a
 * subclass constructor, and inflate() creates a binding from that layout with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import androidx.databinding.DataBindingUtil;

public abstract class BpStandardActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  public BpStandardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatImageView closeImage, QMUITopBarLayout topBar,
      TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.topBar = topBar;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @NonNull
  public static BpStandardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // binding's root to a view tree itself. The concrete class returned comes from the library's
    // lookup for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bp_activity_standard, null, false, DataBindingUtil.getDefaultComponent());
  }
}
