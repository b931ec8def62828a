/*
 * Connects the fragment's annotated fields to views in an inflated layout, as ButterKnife's
 * generated bindings do. The constructor looks up each required view by id in source, checks its
 * type and stores it in the fragment. unbind nulls those fields and may run only once per binding.
 */
package com.health.yanhe.calendar.schedule.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.calendar.month.MonthCalendarView;
import com.health.yanhe.calendar.view.slidelayout.ScheduleLayout;
import com.health.yanhe.calendar.view.slidelayout.ScheduleRecyclerView;
import com.health.yanhe.calendar.week.WeekCalendarView;
import com.health.yanhe.doctor.R;

public class PlanVpFrag_ViewBinding implements Unbinder {
    public PlanVpFrag target;

    public PlanVpFrag_ViewBinding(PlanVpFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name is only used in that error message.
        target.weekTitle = Utils.findRequiredViewAsType(source, R.id.week_title, "field 'weekTitle'", LinearLayout.class);
        target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
        // These three views are looked up only to check that they exist and have the right type;
        // nothing stores them, but the layout must still contain them or binding throws.
        RelativeLayout monthView = Utils.findRequiredViewAsType(source, R.id.month_view, "field 'monthView'", RelativeLayout.class);
        LinearLayout monthViewLayout = Utils.findRequiredViewAsType(source, R.id.month_view_layout, "field 'monthViewLayout'", LinearLayout.class);
        RelativeLayout rlScheduleList = Utils.findRequiredViewAsType(source, R.id.rlScheduleList, "field 'rlScheduleList'", RelativeLayout.class);
        target.rvScheduleList = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", ScheduleRecyclerView.class);
        target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
        target.ivNoSchedule = Utils.findRequiredViewAsType(source, R.id.iv_no_schedule, "field 'ivNoSchedule'", ImageView.class);
        target.tvNoSchedule = Utils.findRequiredViewAsType(source, R.id.tv_no_schedule, "field 'tvNoSchedule'", TextView.class);
        target.tvAddTip = Utils.findRequiredViewAsType(source, R.id.tv_add_tip, "field 'tvAddTip'", TextView.class);
        target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
        target.wcvCalendar = Utils.findRequiredViewAsType(source, R.id.wcvCalendar, "field 'wcvCalendar'", WeekCalendarView.class);
    }

    @Override
    public void unbind() {
        PlanVpFrag target = this.target;
        // Clearing target first makes any second unbind call throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree.
        target.weekTitle = null;
        target.slSchedule = null;
        target.rvScheduleList = null;
        target.mcvCalendar = null;
        target.ivNoSchedule = null;
        target.tvNoSchedule = null;
        target.tvAddTip = null;
        target.currentTime = null;
        target.wcvCalendar = null;
    }
}
