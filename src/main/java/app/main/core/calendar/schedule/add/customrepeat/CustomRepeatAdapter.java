/*
 * Backs a multiple-choice list with one CheckedTextView row per string resource in items. Each
 * row's checked flag lives in checkedStates, keyed by position, rather than in the view, so
 * recycled rows redraw correctly. RepeatItemClickListener flips entries and calls
 * notifyDataSetChanged, which makes getView read them again.
 */
package app.main.core.calendar.schedule.add.customrepeat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * One checkable row per repeat choice; checkedStates holds an entry for every row.
 */
public class CustomRepeatAdapter extends BaseAdapter {
    public final Context context;
    public final int[] items;
    public final Map<Integer, Boolean> checkedStates = new HashMap<>();

    public CustomRepeatAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
        // Every position starts unchecked. getView unboxes checkedStates.get(position), so each
        // row needs an entry.
        for (int i = 0; i < items.length; i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resolved text, not the resource id that getView sets.
        return context.getString(items[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. The cast holds because the platform's
        // multiple-choice row layout has a CheckedTextView as its root.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        view.setText(items[position]);
        view.setChecked(checkedStates.get(position));
        return view;
    }
}
