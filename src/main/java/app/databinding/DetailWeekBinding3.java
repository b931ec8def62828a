/*
 * Abstract binding for a weekly detail screen that stores the views and two included bindings
 * handed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListTitleView;

public abstract class DetailWeekBinding3 extends ViewDataBinding {
  @NonNull
  public final DetailContentView detailContent;

  @NonNull
  public final DetailListTitleView listTitle;

  @NonNull
  public final DataWeekView weekView;

  /**
   * Marked nullable. The constructor links the included binding only when the argument is
   * non-null.
   */
  @Nullable
  public final CommTimeSelectBinding layoutEmpty;

  @Nullable
  public final ImageTextPairBinding commTimeSelect;

  @NonNull
  public final TextView highValueText;

  @NonNull
  public final TextView highNameText;

  /**
   * visualLineView11 is accepted but not stored.
   */
  public DetailWeekBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DetailContentView detailContent, DetailListTitleView listTitle, DataWeekView weekView,
      CommTimeSelectBinding layoutEmpty, ImageTextPairBinding commTimeSelect, TextView highValueText,
      TextView highNameText, View visualLineView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContent = detailContent;
    this.listTitle = listTitle;
    this.weekView = weekView;
    this.layoutEmpty = layoutEmpty;
    // setContainedBinding records this binding as the parent of the included one. A null argument
    // is skipped, and the field stays null.
    if(this.layoutEmpty!= null) {
      setContainedBinding(this.layoutEmpty);
    }
    this.commTimeSelect = commTimeSelect;
    if(this.commTimeSelect!= null) {
      setContainedBinding(this.commTimeSelect);
    }
    this.highValueText = highValueText;
    this.highNameText = highNameText;
  }
}
