/*
 * Abstract binding that keeps two icons and two text views for an image-and-text item, all passed
 * in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView timeText;
  // Another name the screens use for the view above.
  public final TextView tvTime;

  @NonNull
  public final TextView dateText;
  // Another name the screens use for the view above.
  public final TextView tvDate;

  public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, TextView timeText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.timeText = timeText;
    // tvTime and tvDate are set from the fields just assigned, so each alias points at the same
    // view as its partner.
    this.tvTime = this.timeText;
    this.dateText = dateText;
    this.tvDate = this.dateText;
  }
}
