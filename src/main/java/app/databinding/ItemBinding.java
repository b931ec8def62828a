/*
 * Binding base for an item layout that exposes only its ConstraintLayout root and drops the other
 * views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding
  extends ViewDataBinding
{
  public final ConstraintLayout rootLayout;
  
  /**
   * tipText, statusIndicator, emptyGroup, timeBox and dateText are not kept.
   */
  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView tipText, View statusIndicator, View emptyGroup, View timeBox, View dateText)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
