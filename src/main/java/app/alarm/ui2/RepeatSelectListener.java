package app.alarm.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.calendar.schedule.add.RepeatActivity;
import com.health.yanhe.doctor.R;

import g.q.a.RepeatListener;
import g.q.b.a.a.RecyclerHolder;

/**
 * Mirrors selection onto the row's cb_select_repeat checkbox. The activity argument is not kept. A
 * holder that is not a RecyclerHolder throws ClassCastException.
 */
public class RepeatSelectListener implements RepeatListener.OnSelectListener {
    public RepeatSelectListener(RepeatActivity repeatActivity) {
    }

    @Override
    public void onSelected(Object t, RecyclerView.ViewHolder holder) {
        RecyclerHolder holder1 = (RecyclerHolder)holder;
        holder1.setChecked(R.id.cb_select_repeat,true);
    }

    @Override
    public void onUnselected(Object t, RecyclerView.ViewHolder holder) {
        RecyclerHolder holder1 = (RecyclerHolder)holder;
        holder1.setChecked(R.id.cb_select_repeat,false);
    }
}
