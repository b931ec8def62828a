/*
 * Binds the alarm-editing screen's layout to its activity. The constructor finds views in the
 * root, writes six of them into the activity's fields, and gives seven of them a click listener
 * that calls the activity's shared onViewClicked. unbind reverses this once: it nulls the
 * activity's fields, removes every listener, and drops the binding's own view references. A second
 * call throws.
 */
package com.health.yanhe.calendar.schedule.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class EditAlarmClockActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a null value means the bindings were already cleared.
     */
    public EditAlarmClockActivity target;

    /**
     * This and the following views are held only so unbind can remove their click listeners.
     */
    public View backView;

    public View alarmView;

    public View downView;

    public View titleView;

    public View setTimeView;

    public View repeatView;

    public View deleteView;

    /**
     * A missing id in any required lookup throws immediately, so the layout must define all seven
     * clickable ids; the quoted text only labels that error.
     */
    public EditAlarmClockActivity_ViewBinding(final EditAlarmClockActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_schedule_back, "method 'onViewClicked'");
        target.ivScheduleBack = Utils.castView(view, R.id.iv_schedule_back, "field 'ivScheduleBack'", ImageView.class);
        backView = view;
        // Each listener is debounced against rapid repeated clicks and forwards the view, so
        // onViewClicked must dispatch on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_schedule_alarm, "method 'onViewClicked'");
        target.tvScheduleAlarm = Utils.castView(view, R.id.tv_schedule_alarm, "field 'tvScheduleAlarm'", TextView.class);
        alarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_schedule_down, "method 'onViewClicked'");
        // Type check only; the result is not stored on the activity.
        Utils.castView(view, R.id.tv_schedule_down, "field 'tvScheduleDown'", TextView.class);
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alarm_title, "method 'onViewClicked'");
        target.tvAlarmTitle = Utils.castView(view, R.id.tv_alarm_title, "field 'tvAlarmTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alarm_settime, "method 'onViewClicked'");
        // The cast checks the type only and throws if rl_alarm_settime is not a RelativeLayout;
        // the result is not kept.
        Utils.castView(view, R.id.rl_alarm_settime, "field 'rlAlarmSettime'", RelativeLayout.class);
        setTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain findViewById makes this view optional: an absent id leaves tvAlarmTime null
        // instead of throwing.
        target.tvAlarmTime = Utils.castView(source.findViewById(R.id.tv_alarm_time), R.id.tv_alarm_time, "field 'tvAlarmTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_alarm_repeat, "method 'onViewClicked'");
        // Type check only, as for rl_alarm_settime.
        Utils.castView(view, R.id.rl_alarm_repeat, "field 'rlAlarmRepeat'", RelativeLayout.class);
        repeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Optional like tvAlarmTime, so the activity must allow this field to be null.
        target.tvSetalarmRepeatDay = Utils.castView(source.findViewById(R.id.tv_setalarm_repeat_day), R.id.tv_setalarm_repeat_day, "field 'tvSetalarmRepeatDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", QMUIRoundButton.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so that the activity's fields can still be nulled after this.target is
        // cleared.
        EditAlarmClockActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivScheduleBack = null;
        target.tvScheduleAlarm = null;
        target.tvAlarmTitle = null;
        target.tvAlarmTime = null;
        target.tvSetalarmRepeatDay = null;
        target.btnDelete = null;

        // The listeners captured the activity directly, so they must be removed for the views to
        // stop referring to it.
        backView.setOnClickListener(null);
        backView = null;
        alarmView.setOnClickListener(null);
        alarmView = null;
        downView.setOnClickListener(null);
        downView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        setTimeView.setOnClickListener(null);
        setTimeView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
