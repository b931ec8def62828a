/*
 * A tap toggles that row's flag in the activity's adapter and redraws the list.
 */
package app.main.core.calendar.schedule.add.customrepeat;

import android.view.View;
import android.widget.AdapterView;

import com.health.yanhe.calendar.schedule.add.customrepeat.CustomRepeatActivity;

/**
 * A tapped row flips its checked state.
 */
public class RepeatItemClickListener implements AdapterView.OnItemClickListener {
    public final CustomRepeatActivity activity;

    public RepeatItemClickListener(CustomRepeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes checkedStates, which the adapter fills for every row, so get never
        // returns null here.
        activity.adapter.checkedStates.put(position, !activity.adapter.checkedStates.get(position));
        // Rows read their state only in getView, so without this call the checkmark would not
        // change on screen.
        activity.adapter.notifyDataSetChanged();
    }
}
