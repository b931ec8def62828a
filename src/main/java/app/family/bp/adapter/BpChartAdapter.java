/*
 * Draws one column of a blood-pressure range chart per item: a high-range bar, a low-range bar and
 * four end markers, all sized against a fixed scale of 50 to 250 mapped onto the parent's height.
 * onCreateViewHolder stores the parent's width and height in instance fields, and onBindViewHolder
 * then sizes every bar and marker from that height, so sizes follow the most recently created
 * holder. A single-selection helper tracks which column is selected and shows its highlight view.
 * With the listener constructor, it also reports the newly selected item.
 */
package app.family.bp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;

import app.databinding.BpCharItemBinding;
import app.common.AppGlobals;
import g.c.a.a.a;
import com.luwei.checkhelper.CheckHelper;
import com.luwei.checkhelper.SingleCheckHelper;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class BpChartAdapter extends me.drakeet.multitype.ItemViewBinder {
    /**
     * Column width factor per viewType, keyed 0, 1 and 2; any other viewType has no entry here.
     */
    public static HashMap<Integer, Float> ratioByType = new HashMap<>(3);

    static {
        ratioByType.put(0, 24F);
        ratioByType.put(1, 7F);
        ratioByType.put(2, 12F);
    }

    public int viewType;

    public int width;
    public int height;
    /**
     * Marker offset in pixels (4dp) subtracted from each marker's bottom margin.
     */
    public int margin = AutoSizeUtils.dp2px(AppGlobals.context, 4);

    public SingleCheckHelper adapter = new SingleCheckHelper();

    /**
     * Without a listener, selection only toggles the highlight view.
     */
    public BpChartAdapter(int type) {
        adapter.register(BpCharItem.class, new CheckHelper.Checker() {
            @Override
            public void check(Object o, RecyclerView.ViewHolder holder) {
                BpCharItem charItem = (BpCharItem) o;
                ChartHolder chartHolder = (ChartHolder) holder;
                chartHolder.binding.selectedView.setVisibility(View.VISIBLE);
            }

            @Override
            public void unCheck(Object o, RecyclerView.ViewHolder holder) {
                BpCharItem charItem = (BpCharItem) o;
                ChartHolder chartHolder = (ChartHolder) holder;
                chartHolder.binding.selectedView.setVisibility(View.GONE);
            }
        });
        adapter.setCanCancel(false);
        this.viewType = type;
    }

    /**
     * The listener must be non-null, because it is called without a test; it is called only when
     * an item becomes checked, never on uncheck.
     */
    public BpChartAdapter(int type, ChartSelectListener listener) {
        adapter.register(BpCharItem.class, new CheckHelper.Checker() {
            @Override
            public void check(Object o, RecyclerView.ViewHolder holder) {
                BpCharItem charItem = (BpCharItem) o;
                ChartHolder chartHolder = (ChartHolder) holder;
                chartHolder.binding.selectedView.setVisibility(View.VISIBLE);
                listener.onSelected(charItem, true);
            }

            @Override
            public void unCheck(Object o, RecyclerView.ViewHolder holder) {
                BpCharItem charItem = (BpCharItem) o;
                ChartHolder chartHolder = (ChartHolder) holder;
                chartHolder.binding.selectedView.setVisibility(View.GONE);
            }
        });
        adapter.setCanCancel(false);
        this.viewType = type;
    }

    // Places the marker for a value on a scale from 50 to 250 over the chart height.
    public final void applyBottomMargin(View view, int value) {
        // A value of 0 marks a missing reading, so the marker is hidden.
        view.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // For example, value 150, height 400 px and margin 8 px give (100 / 200) * 400 - 8 = 192
        // px; value 50 gives -8, so the marker sits just below the bottom edge.
        params.bottomMargin = Math.round((value - 50f) / 200f * height - margin);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        ChartHolder chartHolder = (ChartHolder) holder;
        BpCharItem charItem = (BpCharItem) obj;
        // The last item is selected by default; other items have their highlight hidden explicitly
        // because recycled holders may still show it.
        if (charItem.isLast) {
            adapter.setChecked(charItem);
        } else {
            chartHolder.binding.selectedView.setVisibility(View.GONE);
        }

        // A column with maxHigh 0 has no data, so its click listener is removed instead of being
        // bound to the selection helper.
        if (charItem.maxHigh == 0) {
            chartHolder.itemView.setOnClickListener(null);
        } else {
            adapter.bind(charItem, chartHolder, chartHolder.itemView);
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) chartHolder.binding.highBar.getLayoutParams();
        // Height is the range length on the 200-unit scale: maxHigh 140, minHigh 120 and height
        // 400 give 20 / 200 * 400 = 40 px.
        params.height = Math.round((charItem.maxHigh - charItem.minHigh) / 200f * height);
        // The bar is hidden when minHigh is 0, which is what the first test reduces to, or when
        // the range is empty.
        chartHolder.binding.highBar.setVisibility(charItem.maxHigh == charItem.maxHigh - charItem.minHigh || charItem.maxHigh - charItem.minHigh == 0 ? View.GONE : View.VISIBLE);

        applyBottomMargin(chartHolder.binding.highMaxMarker, charItem.maxHigh);
        applyBottomMargin(chartHolder.binding.highMinMarker, charItem.minHigh);
        applyBottomMargin(chartHolder.binding.lowMaxMarker, charItem.maxLow);
        applyBottomMargin(chartHolder.binding.lowMinMarker, charItem.minLow);

        params = (ViewGroup.MarginLayoutParams) chartHolder.binding.lowBar.getLayoutParams();
        params.height = Math.round((charItem.maxLow - charItem.minLow) / 200f * height);
        // Same rule as the high bar: hidden when minLow is 0 or maxLow equals minLow.
        chartHolder.binding.lowBar.setVisibility(charItem.maxLow == charItem.maxLow - charItem.minLow || charItem.maxLow - charItem.minLow == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        width = parent.getWidth();
        height = parent.getHeight();
        BpCharItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.bp_char_item, parent, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // viewType picks the ratio, which is passed with the parent width to a.a to set the column
        // width.
        params.width = a.a(ratioByType.get(viewType), width);
        return new ChartHolder(binding);
    }

    public static class ChartHolder extends RecyclerView.ViewHolder {
        public BpCharItemBinding binding;

        public ChartHolder(BpCharItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ChartSelectListener {
        void onSelected(BpCharItem charItem, boolean selected);
    }
}
