/*
 * Renders a fixed separator row from mine_fragment_split_item; binding sets nothing because the
 * row has no per-item content.
 */
package app.mine.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;

import me.drakeet.multitype.ItemViewBinder;

public class SplitItemAdapter extends ItemViewBinder {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.mine_fragment_split_item, parent, false);
        return new SplitItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        SplitItemHolder splitItemHolder = (SplitItemHolder) holder;
        // The casts set no views but still throw ClassCastException if the model is not a
        // SplitItem.
        SplitItem splitItem = (SplitItem) model;
    }

    /**
     * Holds no view references, since nothing in the row changes between binds.
     */
    public static class SplitItemHolder extends RecyclerView.ViewHolder {

        public SplitItemHolder(View itemView) {
            super(itemView);
        }
    }
}
