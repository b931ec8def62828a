/*
 * A multitype ItemViewBinder that draws each OxygenEntry as one chart column in a QuadViewBinding:
 * a date label, bars positioned by value and minValue, and a range marker. A SingleCheckHelper
 * tracks the tapped column. Checking it shows fifthView and writes the value, or the min–max
 * range, into the content view of the host HeartRateFragment. Unchecking hides fifthView.
 * onCreateViewHolder records the parent's width and height, and applyBarMargin later scales the
 * bars against that height.
 */
package app.heart.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bloodoxygen.adapter.OxygenEntry;
import app.common.AppGlobals;
import app.databinding.FamilyHealthDetailBinding;
import app.databinding.QuadViewBinding;
import app.family.bp.HeartRateCallback;
import app.family.bp.HeartRateFragment;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.FamilySingleHealthContentView;

import g.c.a.a.a;
import com.luwei.checkhelper.CheckHelper;
import com.luwei.checkhelper.SingleCheckHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class HeartChartAdapter extends me.drakeet.multitype.ItemViewBinder {
    public int marginPadding = AutoSizeUtils.dp2px(AppGlobals.context, 4);
    public SingleCheckHelper adapter = new SingleCheckHelper();
    public SimpleDateFormat dateFormat;

    /**
     * source must be a HeartRateCallback, because check casts it to reach the fragment. type
     * selects the textSizes entry used for the column width.
     */
    public HeartChartAdapter(int type, DataSource source) {
        dateFormat = new SimpleDateFormat("M/dd");
        adapter.register(OxygenEntry.class, new CheckHelper.Checker() {
            @Override
            public void check(Object data, RecyclerView.ViewHolder viewHolder) {
                OxygenEntry entry = (OxygenEntry) data;
                ChartViewHolder binder = (ChartViewHolder) viewHolder;
                binder.binding.fifthView.setVisibility(View.VISIBLE);
                FamilySingleHealthContentView contentView = ((FamilyHealthDetailBinding) HeartRateFragment.bindingOf(((HeartRateCallback) source).fragment)).contentView;
                // Equal values show a single number, such as "72". Otherwise the range is shown,
                // such as "65-72".
                if (entry.minValue == entry.value) {
                    contentView.setLeftValue(entry.value + "");
                } else {
                    contentView.setLeftValue(entry.minValue + "-" + entry.value);
                }
            }

            @Override
            public void unCheck(Object data, RecyclerView.ViewHolder viewHolder) {
                OxygenEntry entry = (OxygenEntry) data;
                ChartViewHolder binder = (ChartViewHolder) viewHolder;
                binder.binding.fifthView.setVisibility(View.GONE);
            }
        });
        // With cancel turned off, the checked column is not unchecked by the helper's cancel path.
        adapter.setCanCancel(false);
        sizeType = type;
    }

    public int sizeType;
    public int width;
    public int height;
    /**
     * Values keyed by sizeType 0, 1 and 2, read in onCreateViewHolder when sizing each column.
     */
    public static HashMap<Integer, Float> textSizes = new HashMap<>(3);

    static {
        textSizes.put(0, 24f);
        textSizes.put(1, 7f);
        textSizes.put(2, 12f);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        ChartViewHolder binder = (ChartViewHolder) holder;
        OxygenEntry entry = (OxygenEntry) data;
        // A selected entry is checked through the helper. Any other entry hides fifthView
        // directly, since a recycled holder may still show it.
        if (entry.selected) {
            adapter.setChecked(entry);
        } else {
            binder.binding.fifthView.setVisibility(View.GONE);
        }
        // Entries with a value of 0 get no click handling, and the listener is cleared so a
        // recycled view does not keep an old one.
        if (entry.value != 0) {
            adapter.bind(entry, binder, binder.itemView);
        } else {
            binder.itemView.setOnClickListener(null);
        }
        // The marker is hidden when minValue is 0 (first test) or equals value (second test). For
        // example, value 80 with minValue 60 shows it.
        binder.binding.secondView.setVisibility((entry.value - entry.minValue == entry.value || (entry.value - entry.minValue) == 0) ?
                View.GONE : View.VISIBLE);
        applyBarMargin(binder.binding.thirdView, entry.value);
        applyBarMargin(binder.binding.fourthView, entry.minValue);
        // Timestamps are in seconds and are scaled to milliseconds for the "M/dd" format. A zero
        // timestamp hides the label.
        binder.binding.firstView.setVisibility(entry.timestamp != 0 ? View.VISIBLE : View.GONE);
        binder.binding.firstView.setText(dateFormat.format(entry.timestamp * 1000L));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // The size is stored on the binder and shared by every holder. The height leaves out 20dp.
        width = root.getWidth();
        height = root.getHeight() - AutoSizeUtils.dp2px(AppGlobals.context, 20);
        QuadViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.family_xl_char_item, root, false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.width = a.a(textSizes.get(sizeType), width);
        return new ChartViewHolder(binding);
    }

    // Values from 60 to 140 are spread over the chart height
    public final void applyBarMargin(View barView, int value) {
        // A value of 0 hides the bar.
        barView.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) barView.getLayoutParams();
        float top = value - 60f;
        // Values below 60 clamp to 0, while values above 140 are not capped. For example, value
        // 100 with a height of 400 gives (40/80)·400 − marginPadding = 200 − marginPadding. Values
        // at or below 60 give −marginPadding.
        margin.bottomMargin = Math.round((((top > 0) ? top : 0) / 80f) * height - marginPadding);
    }

    public static class ChartViewHolder extends RecyclerView.ViewHolder {

        public ChartViewHolder(QuadViewBinding layout) {
            super(layout.getRoot());
            binding = layout;
        }

        public QuadViewBinding binding;

    }

    public interface DataSource {

    }
}
