/*
 * Shows a single-choice list for picking a schedule reminder and returns the reminder value to the
 * caller. The value starts from the "schedule_remind_edit_key" extra, or 3 if that extra is
 * absent. Both the back key and returnReminder send it back as "reminder" with result code 4 and
 * finish.
 */
package com.health.yanhe.calendar.schedule.add.customreminder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.health.yanhe.calendar.util.StatusBarUtil;
import com.health.yanhe.doctor.R;

public class ReminderActivity  extends Activity  {
	/**
	 * Holds the current choice until the activity returns it.
	 */
	public int reminderValue = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repeat);
		getWindow().setBackgroundDrawable(null);
		Intent intent = this.getIntent();
		reminderValue = intent.getIntExtra("schedule_remind_edit_key", 3);
		ListView scheduleList = (ListView) findViewById(R.id.schedule_list);
		TextView titlebar = (TextView) findViewById(R.id.tv_title_bar);
		titlebar.setText(getResources().getString(R.string.schedule_remind_title));
		ImageView cancelButton = (ImageView) findViewById(R.id.iv_title_bar);
		// No adapter is attached, so the list has no rows unless one is set elsewhere.
		scheduleList.setAdapter(null);
		scheduleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		scheduleList.setOnItemClickListener(new ItemClickListener(this));
		cancelButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns the current value rather than cancelling, so the caller always gets a
		// "reminder" result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = getIntent();
			intent.putExtra("reminder", reminderValue);
			setResult(4, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		StatusBarUtil.setColor(this, getResources().getColor(R.color.menu_tab_red));
	}

	/**
	 * Static counterpart of the back-key branch, for code that holds only the activity reference;
	 * it reuses the launching intent so the caller's other extras come back too.
	 */
	public static void returnReminder(ReminderActivity activity) {
		Intent intent = activity.getIntent();
		intent.putExtra("reminder", activity.reminderValue);
		activity.setResult(4, intent);
		activity.finish();
	}

}
