/*
 * Lets the user pick how long before a schedule to be reminded, from six fixed choices, and
 * returns the choice in minutes. onCreate fills a single-selection list and pre-checks the entry
 * matching the incoming "reminder" extra. The back icon, the done view and the back key all call
 * saveReminder. saveReminder maps the checked text back to minutes, puts the value into the
 * launching intent and finishes with result code 4.
 */
package com.health.yanhe.calendar.schedule.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.luwei.checkhelper.CheckHelper;
import com.luwei.recyclerview.adapter.multitype.Items;

import app.alarm.ui2.RepeatSelection;
import app.alarm.ui2.RepeatTextAdapter;
import app.alarm.ui2.RepeatCheckAdapter;
import app.alarm.ui2.ReminderSelectListener;
import com.luwei.checkhelper.SingleCheckHelper;
import com.luwei.recyclerview.adapter.multitype.LwAdapter;

public class ReminderActivity extends BaseActivity {

    @BindView(R.id.iv_repeatlist_back)
    public ImageView ivRepeatlistBack;
    @BindView(R.id.schedule_list)
    public RecyclerView scheduleList;
    @BindView(R.id.tv_schedule_remind)
    public TextView tvScheduleRemind;

    public LwAdapter adapter;
    public CheckHelper selectionManager;
    public Items items;
    /**
     * Holds whatever the selection helper reports as checked when saveReminder runs.
     */
    public Object reminder;
    /**
     * Reminder lead time in minutes, taking one of 0, 5, 10, 15, 30 or 60 once saveReminder has
     * run.
     */
    public int reminderTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat);
        ButterKnife.bind(this);

        items = new Items();
        adapter = new LwAdapter(items);
        adapter.register(RepeatSelection.class, new RepeatCheckAdapter());
        selectionManager = new SingleCheckHelper();
        // Only one String item can be checked at a time; the extra select listener registered next
        // does nothing.
        selectionManager.register(String.class, new ReminderSelectListener(this));
        selectionManager.addOnSelectListener(String.class, (item, viewHolder, isChecked) -> {});
        adapter.register(String.class, new RepeatTextAdapter(selectionManager));
        scheduleList.setLayoutManager(new LinearLayoutManager(this));
        scheduleList.setAdapter(adapter);
        tvScheduleRemind.setText(getResources().getString(R.string.reminders));

        // Position matters: the switch below checks entries by index 0 to 5, while saveReminder
        // matches entries by their text.
        items.add(0,getResources().getString(R.string.prompt_reminder));
        items.add(1,getResources().getString(R.string.five_minutes_before));
        items.add(2,getResources().getString(R.string.ten_minutes_before));
        items.add(3,getResources().getString(R.string.fifteen_minutes_before));
        items.add(4,getResources().getString(R.string.thirty_minutes_before));
        items.add(5,getResources().getString(R.string.sixty_minutes_before));

        // A missing extra gives 1, which matches no case, so nothing is checked and saveReminder
        // later returns 5.
        int remind = getIntent().getIntExtra("reminder",1);
        reminderTime = remind;
        switch (remind) {
            case 0:
                selectionManager.check(items.get(0));
                break;
            case 5:
                selectionManager.check(items.get(1));
                break;
            case 10:
                selectionManager.check(items.get(2));
                break;
            case 15:
                selectionManager.check(items.get(3));
                break;
            case 30:
                selectionManager.check(items.get(4));
                break;
            case 60:
                selectionManager.check(items.get(5));
                break;
        }
    }


    @OnClick({R.id.iv_repeatlist_back, R.id.tv_select_repeat_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_repeatlist_back:
            case R.id.tv_select_repeat_down:
                saveReminder();
                break;
        }
    }


    public final void saveReminder() {
        reminder = selectionManager.getChecked();
        // With nothing checked, 5 minutes is returned.
        if(reminder == null) {
            reminderTime = 5;
        } else if (reminder.equals(getResources().getString(R.string.five_minutes_before))) {
            reminderTime = 5;
        } else if (reminder.equals(getResources().getString(R.string.ten_minutes_before))) {
            reminderTime = 10;
        } else if (reminder.equals(getResources().getString(R.string.fifteen_minutes_before))) {
            reminderTime = 15;
        } else if (reminder.equals(getResources().getString(R.string.thirty_minutes_before))) {
            reminderTime = 30;
        } else if (reminder.equals(getResources().getString(R.string.sixty_minutes_before))) {
            reminderTime = 60;
        } else if (reminder.equals(getResources().getString(R.string.prompt_reminder))) {
            reminderTime = 0;
        }
        // Reusing the launching intent returns the caller's other extras along with the new
        // reminder value.
        Intent intent = getIntent();
        intent.putExtra("reminder",reminderTime);
        setResult(4, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The back key saves and finishes instead of closing without a result; returning true
        // consumes the event.
        if(i == KeyEvent.KEYCODE_BACK) {
            saveReminder();
            return true;
        }
        return super.onKeyDown(i,keyEvent);
    }
}
