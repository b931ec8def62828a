/*
 * Abstract binding that holds the views of a calendar screen for a subclass to supply; its
 * constructor keeps six of its seven view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.health.yanhe.calendar.view.slidelayout.ScheduleRecyclerView;

public abstract class CalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ScheduleRecyclerView scheduleList;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView lunarText;

  /**
   * relativeLayout5 is taken but not stored, so no field exposes it. The other views go to final
   * fields, and the local field count goes to ViewDataBinding.
   */
  public CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, TextView dateText, ImageView arrowIcon, RelativeLayout relativeLayout5,
      ScheduleRecyclerView scheduleList, TextView weekText, TextView lunarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.dateText = dateText;
    this.arrowIcon = arrowIcon;
    this.scheduleList = scheduleList;
    this.weekText = weekText;
    this.lunarText = lunarText;
  }
}
