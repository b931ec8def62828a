/*
 * Adds click handling for the schedule-editing screen on top of ScheduleActivity_ViewBinding.
 * After the superclass constructor binds with the same activity and root, this class finds seven
 * required views and routes each of their clicks to the activity's onViewClicked. No activity
 * fields are set here. unbind removes these seven listeners and then calls the superclass unbind.
 */
package com.health.yanhe.calendar.schedule.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public final class EditScheduleActivity_ViewBinding extends ScheduleActivity_ViewBinding {

    /**
     * Held apart from any superclass reference; unbind clears it, and a second call detects the
     * null value.
     */
    public EditScheduleActivity target;

    public View backView;

    public View downView;

    public View startTimeView;

    public View endTimeView;

    public View repeatView;

    public View timeView;

    public View deleteView;

    public EditScheduleActivity_ViewBinding(final EditScheduleActivity target, View source) {
        // Runs before any lookup here, so the superclass bindings exist before these listeners are
        // attached.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source, so all seven ids are required in the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        deleteView = view;
        // Every listener forwards to the same onViewClicked, which must branch on v's id;
        // debouncing drops rapid repeated clicks.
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
        // Throws on a second unbind before anything is cleared, here or in the superclass.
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

        // Called last, after this class has removed its own listeners, so the superclass cleanup
        // comes second.
        super.unbind();
    }
}
