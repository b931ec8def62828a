/*
 * Provides a portrait-locked, full-screen base activity that steps a selected date one day at a
 * time and offers a month calendar dialog marking the days that have stored HRV records.
 * Subclasses supply the view binding and loadData. shiftSelectedDate updates the date label in
 * that binding and then calls loadData. showCalendarDialog binds calendarView to the dialog's view
 * and calls loadSchemes for the opening month and on each month change; loadSchemes queries one
 * month of records and marks their days. displayDate and the range fields are shared state that
 * each loadSchemes call rewrites.
 */
package com.health.yanhe;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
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

import app.TimeDateListener;
import app.bus.DbHelper;
import app.ui.ActivityStyle;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.fragments.DataBean.HrvDataEntityDao;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import androidx.appcompat.app.AlertDialog;
import d.z.d0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.joda.time.DateTime;
import androidx.viewbinding.ViewBinding;

public abstract class BaseTimeActivity<V extends ViewBinding>
    extends RxAppCompatActivity {

  /**
   * Set by subclasses; shiftSelectedDate reads its root view, so it must be non-null before any
   * previous or next click.
   */
  public V binding;

  public DateTime selectedDate;
  public DateTime displayDate;
  /**
   * Bounds of the displayed month in epoch seconds, refilled by each loadSchemes call.
   */
  public long rangeStart;
  public long rangeEnd;
  public CalendarView calendarView;
  public String dateFormat = "yyyy-MM-dd";
  public ArrayList<Fragment> fragments = new ArrayList<>();
  /**
   * Keyed by an eight-digit year, month and day string; a second record on the same day overwrites
   * the first entry.
   */
  public Map<String, Calendar> schemeDates = new HashMap<>();

  public void loadSchemes(Calendar calendar) {
    displayDate = new DateTime(calendar.getTimeInMillis());
    schemeDates.clear();
    // Start of the month's first day, divided down to seconds to match the seconds-based
    // DayTimestamp column.
    rangeStart = displayDate.withTimeAtStartOfDay().dayOfMonth().withMinimumValue().getMillis() / 1000;
    // Last millisecond of the month's last day, truncated to seconds, so a 31-day month spans day
    // 1 at 00:00:00 through day 31 at 23:59:59.
    rangeEnd = displayDate.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis() / 1000;
    List<HrvDataEntity> sts = DbHelper.queryDescRange(HrvDataEntity.class,
        HrvDataEntityDao.Properties.DayTimestamp, HrvDataEntityDao.Properties.UserId,
        rangeStart, rangeEnd);
    if (!sts.isEmpty()) {
      for (HrvDataEntity st : sts) {
        // DayTimestamp holds seconds, so it is scaled to milliseconds before the DateTime is
        // built.
        DateTime stsDate = new DateTime(st.getDayTimestamp() * 1000L);
        // key format: yyyyMMdd of the displayed month with the record's day
        String dtstr =
            displayDate.getYear() + ""
                + (displayDate.getMonthOfYear() < 10 ? "0" + displayDate.getMonthOfYear() : displayDate.getMonthOfYear()) + ""
                + (stsDate.getDayOfMonth() < 10 ? "0" + stsDate.getDayOfMonth() : stsDate.getDayOfMonth());
        // Year and month come from displayDate and only the day from the record, matching the key
        // built above.
        schemeDates.put(dtstr,
            getSchemeCalendar(displayDate.getYear(), displayDate.getMonthOfYear(), stsDate.getDayOfMonth()));
      }
    }
    // Existing marks are cleared before the new month's map is applied.
    calendarView.clearSchemeDate();
    calendarView.setSchemeDate(schemeDates);
  }

  private Calendar getSchemeCalendar(int year, int month, int day) {
    Calendar calendar = new Calendar();
    calendar.year = year;
    calendar.month = month;
    calendar.day = day;
    calendar.schemeColor = 0xFFE2EAFF;
    return calendar;
  }

  abstract public void loadData();

  public void showCalendarDialog(View view) {

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View v = LayoutInflater.from(this).inflate(R.layout.view_calendar_dialog, null);
    builder.setView(v);

    AlertDialog dialog = builder.create();

    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    window.setGravity(Gravity.CENTER);
    window.setAttributes(params);

    dialog.show();

    // The size is set after show, because a dialog window's layout can be reset when the dialog is
    // shown.
    window.setLayout(AutoSizeUtils.dp2px(this, 360f), AutoSizeUtils.dp2px(this, 360f));
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    TextView tvCurrentDay = v.findViewById(R.id.tv_current_month);
    // Rebound to each new dialog's calendar, so loadSchemes, which draws on calendarView, must run
    // only after this assignment.
    calendarView = v.findViewById(R.id.bp_calendarView);
    int year = calendarView.getCurYear();
    int month = calendarView.getCurMonth();
    ImageView ivLeft = v.findViewById(R.id.icon_calendar_chooes_left);
    ImageView ivRight = v.findViewById(R.id.icon_calendar_chooes_right);
    ivLeft.setOnClickListener(v1 -> calendarView.scrollToPre(true));
    ivRight.setOnClickListener(v1 -> calendarView.scrollToNext(true));
    tvCurrentDay.setText(year + "-" + month);
    calendarView.setOnMonthChangeListener((y, m) -> {
      tvCurrentDay.setText(y + "-" + m);
      Calendar c = new Calendar();
      c.year = y;
      // The month is passed on plus one; loadSchemes derives displayDate only from this Calendar's
      // getTimeInMillis, with the day left unset.
      c.month = m + 1;
      loadSchemes(c);
    });

    calendarView.setOnCalendarSelectListener(new TimeDateListener(this, dialog));

    Calendar temp = new Calendar();
    temp.year = year;
    temp.month = month + 1;
    loadSchemes(temp);
  }

  public void onPrevClick(View view) {
    shiftSelectedDate(-1);
  }

  public void onNextClick(View view) {
    shiftSelectedDate(1);
  }

  public void onBackClick(View view) {
    finish();
  }

  @Override
  @SuppressLint("SourceLockedOrientationActivity")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | //全屏
              View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      d0.a(this, R.color.white);
    }
    ActivityStyle.apply(this);
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | //全屏
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // Gives displayDate a value before any calendar dialog has loaded a month.
    displayDate = new DateTime();
  }

  /**
   * Moves the selected date by delta days, starting from the current moment when nothing is
   * selected yet, so the first next click shows tomorrow. It then rewrites the tv_selected_date
   * label in dateFormat and reloads through loadData.
   */
  public void shiftSelectedDate(int delta) {
    if (selectedDate == null) {
      selectedDate = new DateTime();
    }
    selectedDate = selectedDate.plusDays(delta);
    ((TextView) binding.getRoot().findViewById(R.id.tv_selected_date)).setText(
        selectedDate.toString(dateFormat));
    loadData();
  }
}
