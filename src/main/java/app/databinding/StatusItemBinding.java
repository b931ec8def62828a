/*
 * Binding base for a status item with two ConstraintLayout groups, an icon and a text. The same
 * two Group objects are exposed under several field names so that different screens can share this
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding
  extends ViewDataBinding
{
  public final Group groupOne;
  // Names the screens use for the view above.
  public final Group contentLayout;
  public final Group dataView;
  public final Group groupTwo;
  // Names the screens use for the view above.
  public final Group emptyLayout;
  public final Group noDataView;
  public final Group emptyView;
  public final AppCompatImageView statusIcon;
  public final TextView statusText;
  
  /**
   * The parameters llTime and ivPwdTxt keep their layout names. They are stored as groupTwo and
   * statusIcon.
   */
  public StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupOne, Group llTime, AppCompatImageView ivPwdTxt, TextView tvTime)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOne = groupOne;
    // This field, dataView and groupOne all refer to the same Group, so a visibility change
    // through one name affects the others.
    this.contentLayout = this.groupOne;
    this.dataView = this.groupOne;
    this.groupTwo = llTime;
    this.emptyLayout = this.groupTwo;
    // noDataView and emptyView alias the same Group as groupTwo.
    this.noDataView = this.groupTwo;
    this.emptyView = this.groupTwo;
    this.statusIcon = ivPwdTxt;
    this.statusText = tvTime;
  }
}
