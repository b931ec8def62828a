/*
 * Draws the same range-chart column as the plain chart binder, with a date caption under each
 * column. Bars and four markers are placed on a 50 to 250 scale mapped onto the parent's height
 * minus 20dp. onCreateViewHolder stores the parent size in instance fields that onBindViewHolder
 * later reads. A single-selection helper highlights the chosen column and passes the newly checked
 * item to the listener; deselection is not reported.
 */
package app.family.bp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;

import app.databinding.BloodPressureItemBinding;
import app.common.AppGlobals;
import g.c.a.a.a;
import com.luwei.checkhelper.CheckHelper;
import com.luwei.checkhelper.SingleCheckHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class FamilyChartAdapter extends me.drakeet.multitype.ItemViewBinder {
    /**
     * Column width factor per viewType for keys 0, 1 and 2; other viewType values have no entry.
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
    public int margin = AutoSizeUtils.dp2px(AppGlobals.context, 4);

    public SingleCheckHelper adapter = new SingleCheckHelper();
    /**
     * One formatter is shared by every bind; it gives the month without padding and a two-digit
     * day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("M/dd");


    /**
     * The listener must be non-null, because check calls it without a test.
     */
    public FamilyChartAdapter(int type, FamilyChartSelectListener listener) {
        adapter.register(BpCharItem.class, new CheckHelper.Checker() {
            @Override
            public void check(Object o, RecyclerView.ViewHolder holder) {
                BpCharItem charItem = (BpCharItem) o;
                FamilyChartHolder chartHolder = (FamilyChartHolder) holder;
                chartHolder.binding.selectedView.setVisibility(View.VISIBLE);
                listener.onSelected(charItem, true);
            }

            @Override
            public void unCheck(Object o, RecyclerView.ViewHolder holder) {
                BpCharItem charItem = (BpCharItem) o;
                FamilyChartHolder chartHolder = (FamilyChartHolder) holder;
                chartHolder.binding.selectedView.setVisibility(View.GONE);
            }
        });
        adapter.setCanCancel(false);
        this.viewType = type;
    }

    // Places the marker for a value on a scale from 50 to 250 over the chart height.
    public final void applyBottomMargin(View view, int value) {
        view.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // With height 380 px and margin 8 px, value 100 gives (50 / 200) * 380 - 8 = 87 px.
        params.bottomMargin = Math.round((value - 50f) / 200f * height - margin);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj) {
        FamilyChartHolder chartHolder = (FamilyChartHolder) holder;
        BpCharItem charItem = (BpCharItem) obj;
        // Recycled holders may still show a highlight, so items that are not last hide it; the
        // last item is checked by default.
        if (charItem.isLast) {
            adapter.setChecked(charItem);
        } else {
            chartHolder.binding.selectedView.setVisibility(View.GONE);
        }

        // maxHigh 0 means there are no readings for this column, so it is not clickable.
        if (charItem.maxHigh == 0) {
            chartHolder.itemView.setOnClickListener(null);
        } else {
            adapter.bind(charItem, chartHolder, chartHolder.itemView);
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) chartHolder.binding.highBar.getLayoutParams();
        // For example, maxHigh 150 and minHigh 110 with height 380 give 40 / 200 * 380 = 76 px.
        params.height = Math.round((charItem.maxHigh - charItem.minHigh) / 200f * height);
        // Hidden when minHigh is 0 or when the range has zero length.
        chartHolder.binding.highBar.setVisibility(charItem.maxHigh == charItem.maxHigh - charItem.minHigh || charItem.maxHigh - charItem.minHigh == 0 ? View.GONE : View.VISIBLE);

        applyBottomMargin(chartHolder.binding.highMaxMarker, charItem.maxHigh);
        applyBottomMargin(chartHolder.binding.highMinMarker, charItem.minHigh);
        applyBottomMargin(chartHolder.binding.lowMaxMarker, charItem.maxLow);
        applyBottomMargin(chartHolder.binding.lowMinMarker, charItem.minLow);

        params = (ViewGroup.MarginLayoutParams) chartHolder.binding.lowBar.getLayoutParams();
        params.height = Math.round((charItem.maxLow - charItem.minLow) / 200f * height);
        // Same rule for the low bar: hidden when minLow is 0 or maxLow equals minLow.
        chartHolder.binding.lowBar.setVisibility(charItem.maxLow == charItem.maxLow - charItem.minLow || charItem.maxLow - charItem.minLow == 0 ? View.GONE : View.VISIBLE);


        // A zero timestamp hides the caption. The text is still formatted, with the stored seconds
        // turned into milliseconds by the multiplication by 1000.
        chartHolder.binding.dateText.setVisibility(charItem.dayTimestamp == 0 ? View.GONE : View.VISIBLE);
        chartHolder.binding.dateText.setText(dateFormat.format(charItem.dayTimestamp * 1000));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        width = parent.getWidth();
        // 20dp of the parent's height is left out of the scale, so bars and markers are measured
        // against the remaining height.
        height = parent.getHeight() - AutoSizeUtils.dp2px(AppGlobals.context, 20);

        BloodPressureItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.family_bp_char_item, parent, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        params.width = a.a(ratioByType.get(viewType), width);
        return new FamilyChartHolder(binding);
    }

    public static class FamilyChartHolder extends RecyclerView.ViewHolder {
        public BloodPressureItemBinding binding;

        public FamilyChartHolder(BloodPressureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface FamilyChartSelectListener {
        void onSelected(BpCharItem charItem, boolean selected);
    }
}
