/*
 * Lets the user pick the weekdays on which a schedule repeats, using a multi-check list of seven
 * day names ordered Monday to Sunday. onCreate fills the list and pre-checks the days whose
 * numbers (1 = Monday through 7 = Sunday) arrive in the "repeat" integer-list extra. The back key,
 * the back icon and the done button all call saveRepeatAndFinish. That method turns the checked
 * names back into a sorted number list, returns it under the same "repeat" key with result code 2,
 * and finishes. The selector is the only holder of checked state between these two steps.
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
import com.luwei.checkhelper.MultiCheckHelper;
import com.luwei.recyclerview.adapter.multitype.Items;
import com.luwei.recyclerview.adapter.multitype.LwAdapter;

import app.alarm.ui2.RepeatCheckAdapter;
import app.alarm.ui2.RepeatSelectListener;
import app.alarm.ui2.RepeatSelection;
import app.alarm.ui2.RepeatTextAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class RepeatActivity extends BaseActivity {
    @BindView(R.id.iv_repeatlist_back)
    public ImageView ivRepeatlistBack;
    @BindView(R.id.schedule_list)
    public RecyclerView scheduleList;
    @BindView(R.id.tv_schedule_remind)
    public TextView tvScheduleRemind;
    /**
     * Backing list shared with the adapter; index 0 to 6 hold Monday to Sunday, and the pre-check
     * loop in onCreate depends on that order.
     */
    public Items items;
    public CheckHelper selector;
    public LwAdapter adapter;
    /**
     * Filled only in saveRepeatAndFinish from the selector's checked set; it is not read elsewhere
     * in this class.
     */
    public Set<Object> checkedDays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat);
        ButterKnife.bind(this);
        items = new Items();

        adapter = new LwAdapter(items);
        adapter.register(RepeatSelection.class, new RepeatCheckAdapter());


        // A multi-check helper lets any number of days be checked at once. Passing it to
        // RepeatTextAdapter lets rows show and toggle the checked state it stores.
        selector = new MultiCheckHelper();

        selector.register(String.class, new RepeatSelectListener(this));
        // The select callback has an empty body, so a tap changes only the helper's state; the
        // checked set is read once, when the screen is left.
        selector.addOnSelectListener(String.class, (position, holder, item) -> {
        });
        adapter.register(String.class, new RepeatTextAdapter(selector));

        scheduleList.setLayoutManager(new LinearLayoutManager(this));
        scheduleList.setAdapter(adapter);
        tvScheduleRemind.setText(getResources().getString(R.string.repeat));
        // Names are inserted after setAdapter, so the list is populated before the first layout
        // pass draws it.
        items.add(0, getResources().getString(R.string.title_mon));
        items.add(1, getResources().getString(R.string.title_tue));
        items.add(2, getResources().getString(R.string.title_wed));
        items.add(3, getResources().getString(R.string.title_thu));
        items.add(4, getResources().getString(R.string.title_fri));
        items.add(5, getResources().getString(R.string.title_sat));
        items.add(6, getResources().getString(R.string.title_sun));
        Intent intent = getIntent();
        // A null or empty extra leaves every day unchecked.
        ArrayList<Integer> originalwdays = intent.getIntegerArrayListExtra("repeat");

        if (originalwdays != null && !originalwdays.isEmpty()) {
            for (int i = 0; i < originalwdays.size(); i++) {
                Integer m = originalwdays.get(i);
                // Example: an extra of [1, 7] checks items.get(0) (Monday) and items.get(6)
                // (Sunday); numbers outside 1 to 7 match no branch and are ignored.
                if (m.equals(7)) {
                    selector.check(items.get(6));
                } else if (m.equals(1)) {
                    selector.check(items.get(0));
                } else if (m.equals(2)) {
                    selector.check(items.get(1));
                } else if (m.equals(3)) {
                    selector.check(items.get(2));
                } else if (m.equals(4)) {
                    selector.check(items.get(3));
                } else if (m.equals(5)) {
                    selector.check(items.get(4));
                } else if (m.equals(6)) {
                    selector.check(items.get(5));
                }

            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is treated as confirm, not cancel, so the current selection is always returned;
        // returning true stops the default finish without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            {
                saveRepeatAndFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps each checked day name back to its number by comparing it with the same string resources
     * used to fill the list, so a name that matches none adds nothing.
     */
    public final void saveRepeatAndFinish() {
        ArrayList<Integer> days = new ArrayList<Integer>();

        // Monday..Saturday map to 1..6, Sunday to 7
        checkedDays = (Set<Object>) selector.getChecked();
        // With nothing checked, days stays empty and an empty list is still returned, which clears
        // the repeat days for the caller.
        if (checkedDays != null && !checkedDays.isEmpty()) {
            for (Object day : checkedDays) {
                if (day.equals(getResources().getString(R.string.title_sun))) {
                    days.add(7);
                    continue;
                }
                if (day.equals(getResources().getString(R.string.title_mon))) {
                    days.add(1);
                    continue;
                }
                if (day.equals(getResources().getString(R.string.title_tue))) {
                    days.add(2);
                    continue;
                }
                if (day.equals(getResources().getString(R.string.title_wed))) {
                    days.add(3);
                    continue;
                }
                if (day.equals(getResources().getString(R.string.title_thu))) {
                    days.add(4);
                    continue;
                }
                if (day.equals(getResources().getString(R.string.title_fri))) {
                    days.add(5);
                    continue;
                }
                if (day.equals(getResources().getString(R.string.title_sat))) {
                    days.add(6);
                }
            }
            // The set's iteration order is not the week order, so sorting is needed: checked
            // {Sunday, Monday} yields [7, 1], which becomes [1, 7].
            Collections.sort(days);
        }
        // The launching intent is reused as the result, so any other extras the caller sent come
        // back unchanged alongside "repeat".
        Intent intent = getIntent();
        intent.putIntegerArrayListExtra("repeat", days);
        setResult(2, intent);
        finish();
    }

    /**
     * Both the back icon and the done button save and close; neither path discards the selection.
     */
    @OnClick({R.id.iv_repeatlist_back, R.id.tv_select_repeat_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_repeatlist_back:
                saveRepeatAndFinish();
                break;
            case R.id.tv_select_repeat_down:
                saveRepeatAndFinish();
                break;
        }
    }
}
