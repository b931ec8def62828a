/*
 * Wires ScheduleActivity's view fields from a layout without click listeners. The back icon uses
 * an optional lookup; the rest use plain findViewById followed by castView. Neither path is a
 * required lookup, so the constructor does no existence check, and a missing view is not reported
 * the way findRequiredView would report it. Four views (the done text, the start and end time rows
 * and the remind-time row) are cast only into locals, which still checks their type but keeps no
 * reference. unbind drops the target and nulls the stored fields so the destroyed view tree is not
 * held through the activity.
 */
package com.health.yanhe.calendar.schedule.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.internal.Utils;

public class ScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    public ScheduleActivity target;

    public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
        this.target = target;
        // An optional lookup, so a layout without this id leaves the field null instead of
        // failing.
        target.ivScheduleBack = Utils.findOptionalViewAsType(source, R.id.iv_schedule_back, "field 'ivScheduleBack'", ImageView.class);
        // castView checks the view against the expected class and fails on a type mismatch, even
        // though this local is then discarded.
        TextView tvScheduleDown = Utils.castView(source.findViewById(R.id.tv_schedule_down), R.id.tv_schedule_down, "field 'tvScheduleDown'", TextView.class);
        target.etRemindTitle = Utils.castView(source.findViewById(R.id.et_remind_title), R.id.et_remind_title, "field 'etRemindTitle'", EditText.class);
        target.tvSelectStarttime = Utils.castView(source.findViewById(R.id.tv_select_starttime), R.id.tv_select_starttime, "field 'tvSelectStarttime'", TextView.class);
        LinearLayout llSelectStarttime = Utils.castView(source.findViewById(R.id.ll_select_starttime), R.id.ll_select_starttime, "field 'llSelectStarttime'", LinearLayout.class);
        target.tvSelectEndtime = Utils.castView(source.findViewById(R.id.tv_select_endtime), R.id.tv_select_endtime, "field 'tvSelectEndtime'", TextView.class);
        LinearLayout llSelectEndtime = Utils.castView(source.findViewById(R.id.ll_select_endtime), R.id.ll_select_endtime, "field 'llSelectEndtime'", LinearLayout.class);
        target.tvSelectRepeatDay = Utils.castView(source.findViewById(R.id.tv_select_repeat_day), R.id.tv_select_repeat_day, "field 'tvSelectRepeatDay'", TextView.class);
        // The repeat-day row and its text view are exposed to the activity, which presumably opens
        // the weekday picker from here.
        target.rlRemindeRepeat = Utils.castView(source.findViewById(R.id.rl_reminde_repeat), R.id.rl_reminde_repeat, "field 'rlRemindeRepeat'", RelativeLayout.class);
        target.tvSelectRemindeTime = Utils.castView(source.findViewById(R.id.tv_select_reminde_time), R.id.tv_select_reminde_time, "field 'tvSelectRemindeTime'", TextView.class);
        RelativeLayout rlRemindeTime = Utils.castView(source.findViewById(R.id.rl_reminde_time), R.id.rl_reminde_time, "field 'rlRemindeTime'", RelativeLayout.class);
        target.etRemindNote = Utils.castView(source.findViewById(R.id.et_remind_note), R.id.et_remind_note, "field 'etRemindNote'", EditText.class);
        target.remindSwitch = Utils.castView(source.findViewById(R.id.remind_switch), R.id.remind_switch, "field 'remindSwitch'", SwitchCompat.class);
        target.ivSelectStarttime = Utils.castView(source.findViewById(R.id.iv_select_starttime), R.id.iv_select_starttime, "field 'ivSelectStarttime'", ImageView.class);
        target.ivSelectEndtime = Utils.castView(source.findViewById(R.id.iv_select_endtime), R.id.iv_select_endtime, "field 'ivSelectEndtime'", ImageView.class);
        // QMUIRoundButton is a widget from the QMUI library, bound like the plain Android views.
        target.btnDelete = Utils.castView(source.findViewById(R.id.btn_delete), R.id.btn_delete, "field 'btnDelete'", QMUIRoundButton.class);
        target.tvScheduleRemind = Utils.castView(source.findViewById(R.id.tv_schedule_remind), R.id.tv_schedule_remind, "field 'tvScheduleRemind'", TextView.class);
    }

    @Override
    public void unbind() {

        ScheduleActivity target = this.target;
        // Calling unbind twice throws, matching the contract of the other generated bindings.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before its fields, so a second call fails at the check above.
        this.target = null;
        target.etRemindTitle = null;
        target.tvSelectStarttime = null;
        target.tvSelectEndtime = null;
        target.tvSelectRepeatDay = null;
        target.rlRemindeRepeat = null;
        target.tvSelectRemindeTime = null;
        target.etRemindNote = null;
        target.remindSwitch = null;
        target.ivSelectStarttime = null;
        target.ivSelectEndtime = null;
        target.btnDelete = null;
        target.tvScheduleRemind = null;
    }
}
