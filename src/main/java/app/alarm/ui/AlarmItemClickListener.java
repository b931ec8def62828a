/*
 * Forwards a row click to the adapter's itemClickListener with the position captured when the row
 * was bound; the adapter creates it only while that listener is set.
 */
package app.alarm.ui;

import android.view.View;

public class AlarmItemClickListener implements View.OnClickListener {

    public final AlarmAdapter adapter;
    public final int position;

    public AlarmItemClickListener(AlarmAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
