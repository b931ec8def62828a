/*
 * Binds the reminder screen's views and routes clicks on the back icon and on the done view to
 * onViewClicked. Both listeners are debouncing, so a quick second tap does not save twice. unbind
 * detaches both listeners and may run only once.
 */
package com.health.yanhe.calendar.schedule.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class ReminderActivity_ViewBinding implements Unbinder {
    public ReminderActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    public View backView;
    public View repeatDownView;

    public ReminderActivity_ViewBinding(final ReminderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_repeatlist_back, "field 'ivRepeatlistBack' and method 'onViewClicked'");
        target.ivRepeatlistBack = Utils.castView(view, R.id.iv_repeatlist_back, "field 'ivRepeatlistBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_repeat_down, "field 'tvSelectRepeatDown' and method 'onViewClicked'");
        // The done view is only checked for type and given a listener; it is not stored on the
        // activity.
        TextView tvSelectRepeatDown = Utils.castView(view, R.id.tv_select_repeat_down, "field 'tvSelectRepeatDown'", TextView.class);
        repeatDownView = view;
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
        ReminderActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scheduleList = null;
        target.tvScheduleRemind = null;

        // Listeners are removed so the views no longer call into the finished activity.
        backView.setOnClickListener(null);
        backView = null;
        repeatDownView.setOnClickListener(null);
        repeatDownView = null;
    }
}
