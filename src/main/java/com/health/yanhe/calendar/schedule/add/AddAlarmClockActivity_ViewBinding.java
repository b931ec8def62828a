/*
 * Connects an alarm-clock screen's layout to its activity. The constructor looks up views inside
 * the given root, stores six of them in the activity's fields, and attaches a click listener to
 * eight of them that all forward to the activity's single onViewClicked method. The binding keeps
 * its own reference to each clickable view so that unbind can later detach those listeners. unbind
 * may run only once after construction: a second call throws, and after the first call the
 * activity's bound fields are null.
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

public final class AddAlarmClockActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the fields and the clicks; unbind sets this to null, which is how it
     * detects a repeated call.
     */
    public AddAlarmClockActivity target;

    /**
     * This and the views below are kept only so unbind can remove the listeners the constructor
     * set on them.
     */
    public View backView;

    public View alarmView;

    public View downView;

    public View titleView;

    public View setTimeView;

    public View repeatView;

    public View deleteView;

    public View tagView;

    /**
     * Each required lookup throws if its id is missing from source, so a layout that lacks any of
     * the eight clickable views fails here rather than on a later click. The text passed with each
     * lookup only labels that failure.
     */
    public AddAlarmClockActivity_ViewBinding(final AddAlarmClockActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_schedule_back, "method 'onViewClicked'");
        target.ivScheduleBack = Utils.castView(view, R.id.iv_schedule_back, "field 'ivScheduleBack'", ImageView.class);
        backView = view;
        // Every clickable view gets its own debouncing listener, which drops rapid repeated
        // clicks. All of them call the same onViewClicked, so the activity must tell the views
        // apart by v's id.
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
        // The cast only checks that rl_alarm_settime is a RelativeLayout and throws if the layout
        // declares another type; the result is discarded.
        Utils.castView(view, R.id.rl_alarm_settime, "field 'rlAlarmSettime'", RelativeLayout.class);
        setTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Uses plain findViewById instead of a required lookup, so this view is optional: if the
        // id is absent, the cast of null yields null and the activity must handle a null field.
        target.tvAlarmTime = Utils.castView(source.findViewById(R.id.tv_alarm_time), R.id.tv_alarm_time, "field 'tvAlarmTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_alarm_repeat, "method 'onViewClicked'");
        Utils.castView(view, R.id.rl_alarm_repeat, "field 'rlAlarmRepeat'", RelativeLayout.class);
        repeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Optional in the same way as tvAlarmTime; it is null when the layout lacks the id.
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
        // No cast is done here, so cl_tag may be any View type; it only has to exist and accept
        // clicks.
        view = Utils.findRequiredView(source, R.id.cl_tag, "method 'onViewClicked'");
        tagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local so this.target can be cleared first while the activity's fields can
        // still be reached.
        AddAlarmClockActivity target = this.target;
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

        // Each anonymous listener captured the constructor's target parameter directly, so
        // clearing this.target alone would leave the views pointing at the activity; removing the
        // listeners breaks that link.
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
        tagView.setOnClickListener(null);
        tagView = null;
    }
}
