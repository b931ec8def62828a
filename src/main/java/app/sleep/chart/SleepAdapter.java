/*
 * Binds each SleepItem to a column of three bars for deep sleep, light sleep and wake. The bars
 * are sized against the full parent height recorded in onCreateViewHolder, so a holder must exist
 * before binding. Selection is reported outward: checking an item shows its right divider and
 * calls ItemClickListener.onItemSelected with true, while unchecking only hides that divider. One
 * SingleCheckHelper spans the whole list, and days with zero total and zero wake get no click
 * listener.
 */
package app.sleep.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;

import app.common.AppGlobals;
import app.databinding.FourDividerBinding;
import com.luwei.checkhelper.CheckHelper;
import com.luwei.checkhelper.SingleCheckHelper;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class SleepAdapter extends me.drakeet.multitype.ItemViewBinder<SleepItem, SleepAdapter.SleepBarViewHolder> {
    /**
     * Shared by every row, so one item at a time is checked.
     */
    public SingleCheckHelper multiTypeAdapter = new SingleCheckHelper();

    public int width;
    public int height;
    public int mode;
    /**
     * Keyed by mode; the row width in onCreateViewHolder uses the entry for this adapter's mode.
     */
    public static HashMap<Integer, Float> heightScales = new HashMap<>(3);

    static {
        heightScales.put(0, 24f);
        heightScales.put(1, 7f);
        heightScales.put(2, 12f);
    }

    /**
     * The listener is called from check only, never from unCheck.
     */
    public SleepAdapter(int mode, ItemClickListener listener) {
        multiTypeAdapter.register(SleepItem.class, new CheckHelper.Checker<SleepItem, SleepBarViewHolder>() {
            @Override
            public void check(SleepItem item, SleepBarViewHolder holder) {
                holder.binding.dividerRight.setVisibility(View.VISIBLE);
                listener.onItemSelected(item, true);
            }

            @Override
            public void unCheck(SleepItem item, SleepBarViewHolder holder) {
                holder.binding.dividerRight.setVisibility(View.GONE);
            }
        });
        multiTypeAdapter.setCanCancel(false);

        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(SleepBarViewHolder holder, SleepItem item) {
        // Re-checking on bind restores the highlight and listener call for a recycled holder;
        // unselected rows hide the divider because the recycled view may still show it.
        if (item.selected) {
            multiTypeAdapter.setChecked(item);
        } else {
            holder.binding.dividerRight.setVisibility(View.GONE);
        }
        // Empty days get their click listener cleared, so they cannot be selected by a tap.
        if (item.sleepDay.getTotal() == 0 && item.sleepDay.getWake() == 0) {
            holder.itemView.setOnClickListener(null);
        } else {
            multiTypeAdapter.bind(item, holder, holder.itemView);
        }
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) holder.binding.dividerTop.getLayoutParams();

        // The height is the deep-sleep value / 960 × height, so 240 with a 400 px parent gives 100
        // px. A nonzero value that rounds to 0 becomes 4 px, and a zero value hides the bar.
        layoutParams1.height = Math.round(item.sleepDay.getDeepSleep() / (60f * 16f) * height) == 0 ? 4 : Math.round(item.sleepDay.getDeepSleep() / (60f * 16f) * height);
        layoutParams1.leftMargin = AutoSizeUtils.dp2px(AppGlobals.appContext,mode == 1?10:4);
        layoutParams1.rightMargin = AutoSizeUtils.dp2px(AppGlobals.appContext,mode == 1?10:4);
        holder.binding.dividerTop.setLayoutParams(layoutParams1);
        holder.binding.dividerTop.setVisibility(item.sleepDay.getDeepSleep() == 0 ? View.GONE : View.VISIBLE);


        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) holder.binding.dividerLeft.getLayoutParams();
        // The light-sleep bar uses the same scaling and floor.
        layoutParams2.height = Math.round(item.sleepDay.getLightSleep() / (60f * 16f) * height) == 0 ? 4 : Math.round(item.sleepDay.getLightSleep() / (60f * 16f) * height);
        layoutParams2.leftMargin = AutoSizeUtils.dp2px(AppGlobals.appContext,mode == 1?10:4);
        layoutParams2.rightMargin = AutoSizeUtils.dp2px(AppGlobals.appContext,mode == 1?10:4);
        holder.binding.dividerLeft.setLayoutParams(layoutParams2);
        holder.binding.dividerLeft.setVisibility(item.sleepDay.getLightSleep() == 0 ? View.GONE : View.VISIBLE);


        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) holder.binding.dividerBottom.getLayoutParams();
        // The wake bar uses the same scaling and floor.
        layoutParams3.height = Math.round(item.sleepDay.getWake() / (60f * 16f) * height) == 0 ? 4 : Math.round(item.sleepDay.getWake() / (60f * 16f) * height);
        layoutParams3.leftMargin = AutoSizeUtils.dp2px(AppGlobals.appContext,mode == 1?10:4);
        layoutParams3.rightMargin = AutoSizeUtils.dp2px(AppGlobals.appContext,mode == 1?10:4);
        holder.binding.dividerBottom.setLayoutParams(layoutParams3);
        holder.binding.dividerBottom.setVisibility(item.sleepDay.getWake() == 0 ? View.GONE : View.VISIBLE);


    }

    @Override
    public SleepBarViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Unlike the family chart, no space is subtracted from the parent height.
        width = parent.getWidth();
        height = parent.getHeight();
        FourDividerBinding binding = (FourDividerBinding) DataBindingUtil.inflate(inflater, R.layout.sleep_rv_item, parent, false);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        marginLayoutParams.width = g.c.a.a.a.a(heightScales.get(mode), width);

        return new SleepAdapter.SleepBarViewHolder(binding);
    }

    public static class SleepBarViewHolder extends RecyclerView.ViewHolder {
        public FourDividerBinding binding;

        public SleepBarViewHolder(FourDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the checked item; selected is passed as true here.
     */
    public interface ItemClickListener {
        public void onItemSelected(SleepItem item, boolean selected);
    }
}
