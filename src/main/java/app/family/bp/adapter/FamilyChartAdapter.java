package app.family.bp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;

import app.databinding.BloodPressureItemBinding;
import app.common.AppGlobals;
import app.shared.internal.util.StringBuilderUtils;
import g.q.a.g_2;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FamilyChartAdapter extends o.a.a.b {
    /**
     * Keys are view types 0, 1 and 2. The value is passed to itemWidth with the parent width to
     * size each column.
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

    public g_2 adapter = new g_2();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("M/dd");


    public FamilyChartAdapter(int type, FamilyChartSelectListener listener) {
        // The first callback shows the overlay and notifies the listener, and the second only
        // hides the overlay. The listener must not be null.
        adapter.a(BpCharItem.class, new g.q.a.a.b() {
            @Override
            public void a(Object o, RecyclerView.a0 holder) {
                BpCharItem charItem = (BpCharItem) o;
                FamilyChartHolder chartHolder = (FamilyChartHolder) holder;
                chartHolder.binding.selectedView.setVisibility(View.VISIBLE);
                listener.onSelected(charItem, true);
            }

            @Override
            public void b(Object o, RecyclerView.a0 holder) {
                BpCharItem charItem = (BpCharItem) o;
                FamilyChartHolder chartHolder = (FamilyChartHolder) holder;
                chartHolder.binding.selectedView.setVisibility(View.GONE);
            }
        });
        adapter.f = false;
        this.viewType = type;
    }

    // Places the marker for a value on a scale from 50 to 250 over the chart height.
    public final void applyBottomMargin(View view, int value) {
        view.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Zero hides the marker. For example, with height 380 and margin 8, a value of 150 gives
        // (100 / 200) * 380 - 8 = 182.
        params.bottomMargin = Math.round((value - 50f) / 200f * height - margin);
    }

    @Override
    public void a(RecyclerView.a0 holder, Object obj) {
        FamilyChartHolder chartHolder = (FamilyChartHolder) holder;
        BpCharItem charItem = (BpCharItem) obj;
        // Every row except the last hides its overlay, because holders are reused across items.
        if (charItem.isLast) {
            adapter.g = charItem;
        } else {
            chartHolder.binding.selectedView.setVisibility(View.GONE);
        }

        // An empty slot, where maxHigh is 0, gets no click handler, so a recycled holder doesn't
        // keep an old one.
        if (charItem.maxHigh == 0) {
            chartHolder.itemView.setOnClickListener(null);
        } else {
            adapter.a(charItem, chartHolder, chartHolder.itemView);
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) chartHolder.binding.highBar.getLayoutParams();
        // The bar spans max - min over 200 units. It is hidden when min is 0 or when max equals
        // min.
        params.height = Math.round((charItem.maxHigh - charItem.minHigh) / 200f * height);
        chartHolder.binding.highBar.setVisibility(charItem.maxHigh == charItem.maxHigh - charItem.minHigh || charItem.maxHigh - charItem.minHigh == 0 ? View.GONE : View.VISIBLE);

        applyBottomMargin(chartHolder.binding.highMaxMarker, charItem.maxHigh);
        applyBottomMargin(chartHolder.binding.highMinMarker, charItem.minHigh);
        applyBottomMargin(chartHolder.binding.lowMaxMarker, charItem.maxLow);
        applyBottomMargin(chartHolder.binding.lowMinMarker, charItem.minLow);

        params = (ViewGroup.MarginLayoutParams) chartHolder.binding.lowBar.getLayoutParams();
        params.height = Math.round((charItem.maxLow - charItem.minLow) / 200f * height);
        chartHolder.binding.lowBar.setVisibility(charItem.maxLow == charItem.maxLow - charItem.minLow || charItem.maxLow - charItem.minLow == 0 ? View.GONE : View.VISIBLE);


        // The timestamp is in seconds. A zero timestamp hides the label, but its text is still
        // set. "M/dd" renders 5 March as "3/05".
        chartHolder.binding.dateText.setVisibility(charItem.dayTimestamp == 0 ? View.GONE : View.VISIBLE);
        chartHolder.binding.dateText.setText(dateFormat.format(charItem.dayTimestamp * 1000));
    }

    @Override
    public RecyclerView.a0 a(LayoutInflater inflater, ViewGroup parent) {
        width = parent.getWidth();
        // All bar and marker scaling uses this height, which is 20 dp less than the parent's.
        height = parent.getHeight() - AutoSizeUtils.dp2px(AppGlobals.context, 20);

        BloodPressureItemBinding binding = d.m.g_2.a(inflater, R.layout.family_bp_char_item, parent, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.f.getLayoutParams();
        params.width = StringBuilderUtils.itemWidth(ratioByType.get(viewType), (float) width);
        return new FamilyChartHolder(binding);
    }

    public static class FamilyChartHolder extends RecyclerView.a0 {
        public BloodPressureItemBinding binding;

        public FamilyChartHolder(BloodPressureItemBinding binding) {
            super(binding.f);
            this.binding = binding;
        }
    }

    public interface FamilyChartSelectListener {
        void onSelected(BpCharItem charItem, boolean selected);
    }
}
