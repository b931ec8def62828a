/*
 * Draws one column per DayOxygenItem in a day chart, with a small dot for every reading the item
 * holds. Dots use the same scale as the other adapters: 70 at the bottom and 40 points across
 * chartHeight. onCreateViewHolder records the parent's size, and onBindViewHolder removes the dots
 * of a previous bind before adding fresh ones into rootLayout. Checking a column through the
 * SingleCheckHelper shows its contentView and writes the reading range and a one-hour time span
 * into the fragment held by the listener. That listener therefore has to be a DayChartListener.
 */
package bloodoxygen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractRangeBinding;
import app.databinding.DataDayDetailBinding;
import app.bloodoxygen.ui.DayChartListener;
import app.bloodoxygen.ui.DayOxygenFragment;
import app.common.AppGlobals;
import g.c.a.a.a;
import com.luwei.checkhelper.SingleCheckHelper;
import com.luwei.checkhelper.CheckHelper;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.joda.time.DateTime;
import androidx.databinding.DataBindingUtil;

public class BloodOxygenDayAdapter extends me.drakeet.multitype.ItemViewBinder {

    public int chartHeight;
    public int chartWidth;
    /**
     * 4dp in pixels, taken off each dot's bottom margin.
     */
    public int dotOffset = AutoSizeUtils.dp2px(AppGlobals.context, 4f);
    /**
     * Chosen by widthType; only keys 0 to 2 are present.
     */
    public static HashMap<Integer, Float> WIDTH_FACTORS = new HashMap<>(3);

    static {
        WIDTH_FACTORS.put(0, 24f);
        WIDTH_FACTORS.put(1, 7f);
        WIDTH_FACTORS.put(2, 12f);
    }

    /**
     * Declares nothing; the check callback casts the listener to DayChartListener, so any other
     * object fails there with a ClassCastException.
     */
    public interface DaySelectListener {
    }

    public SingleCheckHelper typeAdapter;
    public int widthType;

    public BloodOxygenDayAdapter(int widthType, DaySelectListener listener) {
        typeAdapter = new SingleCheckHelper();
        typeAdapter.register(DayOxygenItem.class, new CheckHelper.Checker() {
            @Override
            public void check(Object item, RecyclerView.ViewHolder holder) {
                DayOxygenItem dayItem = (DayOxygenItem) item;
                ((DayViewHolder) holder).binding.contentView.setVisibility(View.VISIBLE);
                // The range is built from the first and last readings in list order, not the
                // lowest and highest: 95 then 97 gives "95%-97%", and 96 twice gives "96%".
                DayChartListener chartListener = (DayChartListener) listener;
                // single value when first and last readings match, otherwise a first-last range
                String range = dayItem.values.get(0).getOxNum() == ((BloodOxygenBean) dayItem.values.get(dayItem.values.size() - 1)).getOxNum()
                        ? dayItem.values.get(0).getOxNum() + "%"
                        : dayItem.values.get(0).getOxNum() + "%-" + ((BloodOxygenBean) dayItem.values.get(dayItem.values.size() - 1)).getOxNum() + "%";
                ((DataDayDetailBinding) DayOxygenFragment.bindingOf(chartListener.fragment)).rangeText.setText(range);
                // timestamp is in seconds, and the label covers the following hour, so a column
                // starting at 08:00 reads "08:00-09:00" in the default time zone.
                DateTime time = new DateTime(dayItem.timestamp * 1000L);
                DateTime endTime = time.plusHours(1);
                ((DataDayDetailBinding) chartListener.fragment.binding).timeLayout.timeText
                        .setText(time.toString("HH:mm") + "-" + endTime.toString("HH:mm"));

            }

            @Override
            public void unCheck(Object item, RecyclerView.ViewHolder holder) {
                ((DayViewHolder) holder).binding.contentView.setVisibility(View.GONE);
            }
        });
        typeAdapter.setCanCancel(false);
        this.widthType = widthType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
        DayOxygenItem dayItem = (DayOxygenItem) item;
        // A recycled holder may still show contentView from its earlier item, so an unselected
        // item hides it here.
        if (dayItem.selected) {
            typeAdapter.setChecked(dayItem);
        } else {
            dayViewHolder.binding.contentView.setVisibility(View.GONE);
        }

        // Only items with readings become clickable, so a click never makes check call get(0) on
        // an empty or null list.
        if (dayItem.values != null && !dayItem.values.isEmpty()) {
            typeAdapter.bind(dayItem, dayViewHolder, dayViewHolder.itemView);
        } else {
            dayViewHolder.itemView.setOnClickListener(null);
        }

        // drop the dots of a previous bind, keeping the first child
        if (dayViewHolder.binding.rootLayout.getChildCount() > 1) {
            // Without this, a recycled holder would pile up dots from every item it has shown.
            dayViewHolder.binding.rootLayout.removeViews(1, dayViewHolder.binding.rootLayout.getChildCount() - 1);
        }

        if (dayItem.values != null && !dayItem.values.isEmpty()) {
            for (BloodOxygenBean oxygen : dayItem.values) {
                // Each reading gets its own 6dp dot, whose drawable depends on whether the reading
                // is under 90.
                View view = new View(dayViewHolder.binding.getRoot().getContext());
                view.setId(View.generateViewId());
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(AutoSizeUtils.dp2px(AppGlobals.context, 6f),
                        AutoSizeUtils.dp2px(AppGlobals.context, 6f));
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(oxygen.getOxNum() < 90 ? R.drawable.shape_circle_ox_nonor : R.drawable.shape_circle_ox_nor);

                // Constraining the dot to the bottom, start and end of rootLayout centres it
                // horizontally and measures its height from the bottom: 90 with chartHeight 400
                // and dotOffset 12 gives 200 - 12 = 188 px.
                layoutParams.bottomToBottom = dayViewHolder.binding.rootLayout.getId();
                layoutParams.startToStart = dayViewHolder.binding.rootLayout.getId();
                layoutParams.endToEnd = dayViewHolder.binding.rootLayout.getId();
                layoutParams.bottomMargin = Math.round(((float) oxygen.getOxNum() - 70) / 40 * chartHeight - dotOffset);
                dayViewHolder.binding.rootLayout.addView(view);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Overwritten by each new holder and read by later binds; it stays 0 until the parent has
        // been laid out.
        chartWidth = viewGroup.getWidth();
        chartHeight = viewGroup.getHeight();
        AbstractRangeBinding binding = (AbstractRangeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.bo_day_char_item, viewGroup, false);

        ViewGroup.MarginLayoutParams viewLp = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        float width = chartWidth;
        viewLp.width = a.a(WIDTH_FACTORS.get(widthType), width);

        return new DayViewHolder(binding);
    }


    /**
     * Gives the check callbacks and binds access to contentView and rootLayout through the
     * binding.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public AbstractRangeBinding binding;

        public DayViewHolder(AbstractRangeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
