package com.health.yanhe.calendar.schedule.add.customreminder;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped row becomes the reminder value and is returned at once.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ReminderActivity activity;

    public ItemClickListener(ReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.reminderValue = position;
        ReminderActivity.returnReminder(activity);
    }
}
