package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ListHeaderBinding
  extends ViewDataBinding
{
  public final HealthGroupBaseBinding timeSelect;
  public final AppCompatImageView headerIcon;
  public final ImageTextBinding2 emptyLayout;
  public final RecyclerView listView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView tipText;
  public final TextView actionText;
  public final QMUIConstraintLayout headerLayout;
  
  /**
   * The brief and title containers, headerTitle, levelText and footer are accepted but not stored.
   */
  public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIConstraintLayout headerLayout, HealthGroupBaseBinding timeSelect, AppCompatImageView headerIcon, ImageTextBinding2 emptyLayout, LinearLayout briefContainer, LinearLayout titleContainer, RecyclerView listView, TextView titleText, TextView headerTitle, TextView subtitleText, TextView tipText, TextView levelText, TextView actionText, View footer)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.timeSelect = timeSelect;
    // Each include may be null in the layout. When present, its n is set to this binding.
    if (timeSelect != null) {
      timeSelect.n = this;
    }
    this.headerIcon = headerIcon;
    this.emptyLayout = emptyLayout;
    if (emptyLayout != null) {
      emptyLayout.n = this;
    }
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.actionText = actionText;
  }
}
