/*
 * Forwards a click to the HrvImageAdapter's itemClickListener with the position fixed at
 * construction; that listener is looked up at click time, not when this object is made.
 */
package app.feedback.adapter;

import android.view.View;

import com.health.yanhe.adapter.HrvImageAdapter;

public class HrvImageClickListener implements View.OnClickListener {
    public final HrvImageAdapter adapter;
    public final int position;

    public HrvImageClickListener(HrvImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(position);

    }
}
