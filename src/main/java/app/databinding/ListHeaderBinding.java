/*
 * Binding base for a list header: a header card with an icon, title and several text fields, a
 * RecyclerView, and two included layouts. One included layout is the state layout and the other is
 * the empty layout. Both included bindings are registered as contained bindings so they rebind
 * together with this one.
 */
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
  public final HealthGroupBaseBinding stateLayout;
  public final AppCompatImageView headerIcon;
  public final ImageTextBinding2 emptyLayout;
  public final RecyclerView listView;
  public final TextView titleText;
  public final TextView tvHeat;
  public final TextView tvDistanceUnit;
  public final TextView tvSteps;
  public final TextView tvDistance;
  public final QMUIConstraintLayout headerLayout;
  
  /**
   * The brief and title containers, headerTitle and footer are accepted but not stored.
   */
  public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIConstraintLayout headerLayout, HealthGroupBaseBinding stateLayout, AppCompatImageView headerIcon, ImageTextBinding2 emptyLayout, LinearLayout briefContainer, LinearLayout titleContainer, RecyclerView listView, TextView titleText, TextView headerTitle, TextView subtitleText, TextView tipText, TextView levelText, TextView actionText, View footer)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.stateLayout = stateLayout;
    // Registering the include makes it a child of this binding, so its pending bindings are run
    // along with this binding's. The null check lets a layout variant omit the include.
    if (stateLayout != null) {
      setContainedBinding(stateLayout);
    }
    this.headerIcon = headerIcon;
    this.emptyLayout = emptyLayout;
    if (emptyLayout != null) {
      setContainedBinding(emptyLayout);
    }
    this.listView = listView;
    this.titleText = titleText;
    // The fields and parameters are paired by position rather than by name: subtitleText goes to
    // tvHeat, tipText to tvDistanceUnit, levelText to tvSteps and actionText to tvDistance.
    this.tvHeat = subtitleText;
    this.tvDistanceUnit = tipText;
    this.tvSteps = levelText;
    this.tvDistance = actionText;
  }
}
