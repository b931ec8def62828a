/*
 * Connects RepeatActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, assigns it to the activity, and routes clicks on the back
 * icon and done button to onViewClicked. unbind must run at most once; it detaches those listeners
 * and clears the references.
 */
package com.health.yanhe.calendar.schedule.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RepeatActivity_ViewBinding implements Unbinder {
    public RepeatActivity target;
    /**
     * The clicked views are kept here so unbind can remove their listeners.
     */
    public View repeatlistBackView;
    public View selectRepeatDownView;

    public RepeatActivity_ViewBinding(final RepeatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time with the given description if the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_repeatlist_back, "field 'ivRepeatlistBack' and method 'onViewClicked'");
        target.ivRepeatlistBack = Utils.castView(view, R.id.iv_repeatlist_back, "field 'ivRepeatlistBack'", ImageView.class);
        repeatlistBackView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
        // saveRepeatAndFinish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_repeat_down, "field 'tvSelectRepeatDown' and method 'onViewClicked'");
        // The done button is type-checked but stored only locally; the activity reaches it only
        // through onViewClicked.
        TextView tvSelectRepeatDown = Utils.castView(view, R.id.tv_select_repeat_down, "field 'tvSelectRepeatDown'", TextView.class);
        selectRepeatDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.scheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'scheduleList'", RecyclerView.class);
        target.tvScheduleRemind = Utils.findRequiredViewAsType(source, R.id.tv_schedule_remind, "field 'tvScheduleRemind'", TextView.class);
    }

    @Override
    public void unbind() {
        RepeatActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.scheduleList = null;
            target.tvScheduleRemind = null;
            this.repeatlistBackView.setOnClickListener(null);
            this.repeatlistBackView = null;
            this.selectRepeatDownView.setOnClickListener(null);
            this.selectRepeatDownView = null;
        }
    }
}
