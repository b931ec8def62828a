/*
 * Binds MineItem models to rows inflated from mine_fragment_item in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row and caches its views in ItemHolder. onBindViewHolder fills
 * those views from the item and attaches a MineItemClickListener, which reports the tapped item to
 * the listener given at construction.
 */
package app.mine.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.adapter.itembean.MineItem;

import me.drakeet.multitype.ItemViewBinder;

public class MineItemAdapter extends ItemViewBinder {
    public final ItemClickListener listener;
    public MineItemAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.mine_fragment_item, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        // The casts require the holder to be an ItemHolder and the model a MineItem; anything else
        // throws ClassCastException.
        ItemHolder holder1 = (ItemHolder) holder;
        MineItem item = (MineItem) model;
        // The app version row shows no arrow
        holder1.arrow.setVisibility(
                item.type == MineItem.MineItemType.APP_VERSION ? View.INVISIBLE : View.VISIBLE
        );
        holder1.title.setText(item.title);
        holder1.watchSn.setText(item.value);
        holder1.watchSn.setTextColor(item.valueColor);
        holder1.icon.setBackgroundResource(item.iconRes);
        // Each bind sets a new listener that replaces the previous one, so a recycled row reports
        // the item it shows now.
        holder1.itemView.setOnClickListener(
                new MineItemClickListener(this, item)
        );
    }

    public interface ItemClickListener {
        void onItemClick(MineItem item);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final ImageView icon;
        public final TextView watchSn;
        public final ImageView arrow;

        public ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            icon = itemView.findViewById(R.id.iv_icon);
            watchSn = itemView.findViewById(R.id.tv_watch_sn);
            arrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
