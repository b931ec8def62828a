package com.health.yanhe.calendar.schedule.add.customreminder;

import android.view.View;

/**
 * The back arrow returns the current reminder value, like the back key.
 */
public class BackClickListener implements View.OnClickListener {
    public final ReminderActivity activity;

    public BackClickListener(ReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReminderActivity.returnReminder(activity);
    }
}
