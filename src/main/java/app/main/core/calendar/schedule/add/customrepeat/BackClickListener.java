package app.main.core.calendar.schedule.add.customrepeat;

import android.view.View;

import com.health.yanhe.calendar.schedule.add.customrepeat.CustomRepeatActivity;

/**
 * The back arrow returns the checked choices, like the back key.
 */
public class BackClickListener implements View.OnClickListener {
    public final CustomRepeatActivity activity;

    public BackClickListener(CustomRepeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomRepeatActivity.returnSelectionFor(activity);
    }
}
