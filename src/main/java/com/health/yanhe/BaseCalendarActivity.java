/*
 * Base for screens that browse data by month. A tab strip controls a calendar icon that opens a
 * month picker dialog. Each month change resets currentDate, calls the subclass's onMonthChanged,
 * and repaints the marked days from schemeDates. updateTimeRange turns currentDate into a
 * Unix-second range covering its whole month, and createScheme builds marked-day entries.
 */
package com.health.yanhe;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.CalendarDateListener;
import app.ui.ActivityStyle;

import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.health.yanhe.doctor.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import androidx.appcompat.app.AlertDialog;
import d.z.d0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.joda.time.DateTime;

public abstract class BaseCalendarActivity extends RxAppCompatActivity {
	public TabLayout tabLayout;
	/**
	 * Set to now in onCreate and moved to the last day of a month on each month change;
	 * updateTimeRange reads it.
	 */
	public DateTime currentDate;
	public long startSeconds;
	public long endSeconds;
	public CalendarView calendarView;
	public ArrayList<Fragment> fragments = new ArrayList<>();
	public Map<String, Calendar> schemeDates = new HashMap<>();
	/**
	 * When true, the calendar icon stays visible on every tab; otherwise it is visible only on the
	 * first tab.
	 */
	public boolean showAllDates;

	public void setupCalendarPicker(TabLayout tabLayout, final ImageView calendarIcon) {
		this.tabLayout = tabLayout;
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				calendarIcon.setVisibility(tab.getPosition() == 0 || showAllDates ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		calendarIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(BaseCalendarActivity.this);
				View inflate = LayoutInflater.from(BaseCalendarActivity.this).inflate(R.layout.view_calendar_dialog, null);
				builder.setView(inflate);
				AlertDialog create = builder.create();
				Window window = create.getWindow();
				WindowManager.LayoutParams attributes = window.getAttributes();
				window.setGravity(Gravity.CENTER);
				window.setAttributes(attributes);
				create.show();
				// The window size, a 360dp square converted by AutoSizeUtils, and the transparent
				// background are applied after show().
				window.setLayout(AutoSizeUtils.dp2px(BaseCalendarActivity.this, 360f), AutoSizeUtils.dp2px(BaseCalendarActivity.this, 360f));
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				TextView tvCurrentMonth = inflate.findViewById(R.id.tv_current_month);
				calendarView = inflate.findViewById(R.id.bp_calendarView);
				ImageView leftIcon = inflate.findViewById(R.id.icon_calendar_chooes_left);
				ImageView rightIcon = inflate.findViewById(R.id.icon_calendar_chooes_right);
				leftIcon.setOnClickListener(v1 -> calendarView.scrollToPre(true));
				rightIcon.setOnClickListener(v12 -> calendarView.scrollToNext(true));
				int curYear = calendarView.getCurYear();
				int curMonth = calendarView.getCurMonth();
				tvCurrentMonth.setText(curYear + "-" + curMonth);

				calendarView.setOnMonthChangeListener((year1, month) -> {
					tvCurrentMonth.setText(year1 + "-" + month);
					// Calendar.MONTH is zero-based, so storing month there points at the following
					// month, and DATE 0 then rolls back to that month's predecessor's last day.
					// For example, month 3 gives index 3 (April) and then the last day of March.
					// currentDate thus lands on the last day of the month numbered month, at the
					// current time of day.
					java.util.Calendar instance = java.util.Calendar.getInstance();
					instance.set(java.util.Calendar.YEAR, year1);
					instance.set(java.util.Calendar.MONTH, month + 1 - 1);
					instance.set(java.util.Calendar.DATE, 0);
					long timeMillis = instance.getTimeInMillis();
					currentDate = new DateTime(timeMillis);
					onMonthChanged();
					// Clearing first and then setting means the calendar shows exactly what
					// schemeDates holds once onMonthChanged returns.
					calendarView.clearSchemeDate();
					calendarView.setSchemeDate(schemeDates);
				});
				calendarView.setOnCalendarSelectListener(new CalendarDateListener(BaseCalendarActivity.this, create));

				// Runs the same month setup once for the calendar's current month as the dialog
				// opens, before any scrolling.
				java.util.Calendar instance2 = java.util.Calendar.getInstance();
				instance2.set(java.util.Calendar.YEAR, curYear);
				instance2.set(java.util.Calendar.MONTH, curMonth + 1 - 1);
				instance2.set(java.util.Calendar.DATE, 0);
				long timeMillis = instance2.getTimeInMillis();
				currentDate = new DateTime(timeMillis);
				onMonthChanged();
				calendarView.clearSchemeDate();
				calendarView.setSchemeDate(schemeDates);
			}
		});
	}

	public abstract void onMonthChanged();

	/**
	 * Clears schemeDates and sets startSeconds and endSeconds as Unix seconds. The range runs from
	 * 00:00 on the first day to 23:59:59.999 on the last day of currentDate's month, in
	 * currentDate's zone. Dividing by 1000 truncates the end to 23:59:59.
	 */
	public void updateTimeRange() {
		schemeDates.clear();
		startSeconds = currentDate.withTimeAtStartOfDay().dayOfMonth().withMinimumValue().getMillis() / 1000L;
		endSeconds = currentDate.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis() / 1000L;
	}

	@Override
	@SuppressLint({"SourceLockedOrientationActivity"})
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		int i = Build.VERSION.SDK_INT;
		if (i >= 23) {
			getWindow().getDecorView().setSystemUiVisibility(9216);
			d0.a(this, R.color.white);
		}
		ActivityStyle.apply(this);
		getWindow().getDecorView().setSystemUiVisibility(9216);
		setRequestedOrientation(1);
		currentDate = new DateTime();
	}

	/**
	 * Sets only year, month, day and schemeColor on a new Calendar entry.
	 */
	public Calendar createScheme(int year, int month, int day, int color) {
		Calendar calendar = new Calendar();
		calendar.year = year;
		calendar.month = month;
		calendar.day = day;
		calendar.schemeColor = color;
		return calendar;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 不调用 super.onSaveInstanceState(outState)
	}
}
