package app.alarm.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.calendar.schedule.add.ReminderActivity;
import com.health.yanhe.doctor.R;

import com.luwei.checkhelper.CheckHelper;
import com.luwei.recyclerview.adapter.base.LwViewHolder;

/**
 * Mirrors selection onto the row's cb_select_repeat checkbox. The activity argument is not kept. A
 * holder that is not a LwViewHolder throws ClassCastException.
 */
public class ReminderSelectListener implements CheckHelper.Checker {
    public ReminderSelectListener(ReminderActivity reminderActivity) {
    }

    @Override
    public void check(Object t, RecyclerView.ViewHolder holder) {
        LwViewHolder holder1 = (LwViewHolder)holder;
        holder1.setChecked(R.id.cb_select_repeat,true);
    }

    @Override
    public void unCheck(Object t, RecyclerView.ViewHolder holder) {
        LwViewHolder holder1 = (LwViewHolder)holder;
        holder1.setChecked(R.id.cb_select_repeat,false);
    }
}
