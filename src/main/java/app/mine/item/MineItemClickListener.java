/*
 * Forwards a row tap to the adapter's ItemClickListener with the MineItem captured at bind time; a
 * null listener throws NullPointerException on click.
 */
package app.mine.item;

import android.view.View;

import com.health.yanhe.fragments.adapter.itembean.MineItem;

public class MineItemClickListener implements View.OnClickListener {
    public final MineItemAdapter adapter;
    public final MineItem item;

    public MineItemClickListener(MineItemAdapter adapter, MineItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(item);
    }
}
