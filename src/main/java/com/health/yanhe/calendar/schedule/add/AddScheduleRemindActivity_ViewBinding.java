/*
 * Adds click handling for a schedule-reminder screen on top of ScheduleActivity_ViewBinding. The
 * superclass constructor runs first with the same activity and root view; this class then finds
 * seven more required views and makes each click call the activity's onViewClicked. It assigns no
 * activity fields. It holds the views only so that unbind can detach their listeners before
 * passing control to the superclass unbind.
 */
package com.health.yanhe.calendar.schedule.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public final class AddScheduleRemindActivity_ViewBinding extends ScheduleActivity_ViewBinding {

    /**
     * Separate from any reference the superclass keeps; unbind sets it to null to mark the
     * bindings as cleared.
     */
    public AddScheduleRemindActivity target;

    public View backView;

    public View downView;

    public View startTimeView;

    public View endTimeView;

    public View repeatView;

    public View timeView;

    public View deleteView;

    public AddScheduleRemindActivity_ViewBinding(final AddScheduleRemindActivity target, View source) {
        // Java requires this call first, so whatever the superclass binds is in place before these
        // listeners are added.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source, so the layout must contain all
        // seven ids.
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        deleteView = view;
        // All seven listeners go to the one onViewClicked, which must branch on v's id. Debouncing
        // drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_schedule_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_schedule_down, "method 'onViewClicked'");
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_starttime, "method 'onViewClicked'");
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_endtime, "method 'onViewClicked'");
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reminde_repeat, "method 'onViewClicked'");
        repeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reminde_time, "method 'onViewClicked'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before any listener or superclass state has been touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
        downView.setOnClickListener(null);
        downView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
        timeView.setOnClickListener(null);
        timeView = null;

        // Called last, so the superclass clears its own bindings only after this class has removed
        // its listeners.
        super.unbind();
    }
}
