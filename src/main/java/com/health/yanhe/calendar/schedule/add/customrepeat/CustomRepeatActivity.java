/*
 * Shows the repeat options as a single-choice list and lets the user tick items, then hands the
 * ticked item indexes back to the caller. onCreate builds the adapter from RepeatOptions.ITEMS and
 * seeds its checkedStates map from the indexes the caller passed in. returnSelection reads that
 * same map to build the result. The back key ends the screen through returnSelection, so the
 * caller always gets a result on that path.
 */
package com.health.yanhe.calendar.schedule.add.customrepeat;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.health.yanhe.doctor.R;

import app.main.core.calendar.data.RepeatOptions;
import app.main.core.calendar.schedule.add.customrepeat.BackClickListener;
import app.main.core.calendar.schedule.add.customrepeat.CustomRepeatAdapter;
import app.main.core.calendar.schedule.add.customrepeat.RepeatItemClickListener;
import com.health.yanhe.calendar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomRepeatActivity extends FragmentActivity {

    /**
     * Owns checkedStates, a map from item index to checked flag; onCreate writes it and
     * returnSelection reads it.
     */
    public CustomRepeatAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat);
        getWindow().setBackgroundDrawable(null);

        ListView listView = (ListView) this.findViewById(R.id.schedule_list);
        TextView titleTV = (TextView) this.findViewById(R.id.tv_title_bar);
        ImageView backImg = findViewById(R.id.iv_title_bar);
        titleTV.setText(this.getResources().getString(
                R.string.schedule_repeat_custom_title));

        adapter = new CustomRepeatAdapter(CustomRepeatActivity.this,
                RepeatOptions.ITEMS);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new RepeatItemClickListener(CustomRepeatActivity.this));

        backImg.setOnClickListener(new BackClickListener(this));

        // Indexes the caller had selected before; a null or empty list leaves every item
        // unchecked. For [0, 3], entries 0 and 3 become true.
        List<Integer> list = getIntent()
                .getIntegerArrayListExtra("schedule_repeat_free_set_item");
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                adapter.checkedStates.put(list.get(i), true);
            }
        }
    }

    // Collects the checked item indexes into the intent and closes the screen
    public final void returnSelection() {
        Map<Integer, Boolean> states = adapter.checkedStates;
        ArrayList<Integer> values = new ArrayList<Integer>();
        // Reads keys 0 to size()-1 by position, so the map is expected to hold one entry for each
        // item index starting at 0.
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i)) {
                values.add(i);
            }
        }
        // The result goes back under "repeat" with result code 2, as checked indexes in ascending
        // order.
        this.getIntent().putIntegerArrayListExtra("repeat", values);
        setResult(2, getIntent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the result is set before finishing, instead of the
        // default handling closing the screen with no result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnSelection();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The status bar colour is applied once the window exists.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.menu_tab_red));
    }

    /**
     * Static entry point that only delegates to returnSelection on the given activity.
     */
    public static void returnSelectionFor(CustomRepeatActivity customRepeatActivity) {
        customRepeatActivity.returnSelection();
    }
}
