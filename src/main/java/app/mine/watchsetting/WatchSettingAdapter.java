/*
 * ListView adapter that shows each MineWatchSettingBean as an icon and title row. A row click
 * reports the bean's type, not its position, to an optional OnItemClickListener.
 */
package app.mine.watchsetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.health.yanhe.doctor.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageTextBinding;

import java.util.ArrayList;
import java.util.List;

public class WatchSettingAdapter extends BaseAdapter {

    public List<MineWatchSettingBean> items = new ArrayList<>();

    public OnItemClickListener listener;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when items move.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call; convertView is not reused.
        ImageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mine_watch_setting_item, parent, false);
        binding.titleText.setText(items.get(position).title);
        binding.iconImage.setBackgroundResource(items.get(position).resId);

        binding.getRoot().setOnClickListener(v -> {
            // With no listener set, clicks are ignored.
            if(listener != null){
                listener.onItemClick(items.get(position).type);
            }
        });
        return binding.getRoot();
    }

    public interface OnItemClickListener{
        public void onItemClick(int type);
    }
}
