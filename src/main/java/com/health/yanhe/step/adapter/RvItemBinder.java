/*
 * Renders each StepChartEntry as one bar of a horizontal chart whose height follows the entry's
 * step-to-weight ratio, with only one bar selectable at a time. A SingleCheckHelper drives
 * selection: checking a bar shows its top line and reports the entry to the SelectionListener,
 * while unchecking only hides the line. onCreateViewHolder records the parent's size and sets each
 * item's width. onBindViewHolder scales the bottom line to the computed height and, for SPORT
 * bars, applies an extra factor chosen by the shared device view model.
 */
package com.health.yanhe.step.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.luwei.checkhelper.CheckHelper;
import com.luwei.checkhelper.SingleCheckHelper;

import app.common.AppGlobals;
import app.databinding.TwoViewBinding;
import app.step.chart.model.StepChartEntry;
import app.util.DeviceDataViewModel;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class RvItemBinder extends me.drakeet.multitype.ItemViewBinder {
    /**
     * Number of bars that share the parent width for each style: 24, 7 or 12. Only styles 0 to 2
     * have keys.
     */
    public static HashMap<Integer, Float> heightByStyle = new HashMap<>(3);

    static {
        heightByStyle.put(0, 24F);
        heightByStyle.put(1, 7F);
        heightByStyle.put(2, 12F);
    }

    public enum Type {
        SPORT(R.drawable.shape_rect_sport),
        HEAT(R.drawable.shape_rect_heat),
        STEP(R.drawable.shape_rect_step);

        public int type;

        Type(int type) {
            this.type = type;
        }

    }

    public interface SelectionListener {
        /**
         * Called with true on each check; unchecking makes no call.
         */
        void onSelectionChanged(StepChartEntry entry, boolean selected);
    }

    public SingleCheckHelper multiTypeAdapter = new SingleCheckHelper();
    public int viewWidth;
    public int maxBarHeight;
    public Type itemType;
    public int barStyle;

    public RvItemBinder(final Type itemType, int barStyle, final SelectionListener listener) {
        this.itemType = itemType;
        multiTypeAdapter.register(StepChartEntry.class, new CheckHelper.Checker() {
            @Override
            public void check(Object item, RecyclerView.ViewHolder holder) {
                StepChartEntry entry = (StepChartEntry) item;
                ((BarViewHolder) holder).binding.topLine.setVisibility(View.VISIBLE);
                listener.onSelectionChanged(entry, true);
            }

            @Override
            public void unCheck(Object item, RecyclerView.ViewHolder holder) {
                StepChartEntry entry = (StepChartEntry) item;
                ((BarViewHolder) holder).binding.topLine.setVisibility(View.GONE);
            }
        });
        multiTypeAdapter.setCanCancel(false);
        this.barStyle = barStyle;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        BarViewHolder barViewHolder = (BarViewHolder) holder;
        StepChartEntry entry = (StepChartEntry) item;
        // A recycled holder may still show the top line from another entry, so unselected entries
        // hide it explicitly.
        if (entry.selected) {
            multiTypeAdapter.setChecked(entry);
        } else {
            barViewHolder.binding.topLine.setVisibility(View.GONE);
        }
        // Zero-step bars are not selectable and lose any click listener left over from reuse.
        if (entry.step != 0) {
            multiTypeAdapter.bind(entry, barViewHolder, barViewHolder.itemView);
        } else {
            barViewHolder.itemView.setOnClickListener(null);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) barViewHolder.binding.bottomLine.
                getLayoutParams();
        barViewHolder.binding.bottomLine.setVisibility(entry.step != 0 ? View.VISIBLE : View.GONE);
        int height;
        // SPORT bars multiply the ratio by 0.6213712 when the shared dialIndex value is 1. Other
        // types use the plain ratio times maxBarHeight, for example 0.5 × 300 = 150 px.
        if (itemType == Type.SPORT) {
            float humanTarget;
            if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.getValue() == 1)
                humanTarget = entry.step / entry.weight * 0.6213712f;
            else
                humanTarget = entry.step / entry.weight;
            height = Math.round(humanTarget * maxBarHeight);
        } else {
            height = Math.round(entry.step / entry.weight * maxBarHeight);
        }
        // The 4 px minimum tests the height that is applied, so a scaled bar that rounds to 0
        // still gets the minimum.
        marginLayoutParams.height = height == 0 ? 4 : height;
        barViewHolder.binding.bottomLine.setLayoutParams(marginLayoutParams);

        // Side margins are 2, 10 or 4 dp for styles 0, 1 and 2; other styles keep the inflated
        // margins.
        switch (barStyle) {
            case 0:
                marginLayoutParams.leftMargin = AutoSizeUtils.dp2px(AppGlobals.context, 2);
                marginLayoutParams.rightMargin = AutoSizeUtils.dp2px(AppGlobals.context, 2);
                break;
            case 1:
                marginLayoutParams.leftMargin = AutoSizeUtils.dp2px(AppGlobals.context, 10);
                marginLayoutParams.rightMargin = AutoSizeUtils.dp2px(AppGlobals.context, 10);
                break;
            case 2:
                marginLayoutParams.leftMargin = AutoSizeUtils.dp2px(AppGlobals.context, 4);
                marginLayoutParams.rightMargin = AutoSizeUtils.dp2px(AppGlobals.context, 4);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        viewWidth = parent.getWidth();
        // The whole parent height is the bar range here, with no dp reserve.
        maxBarHeight = parent.getHeight();
        TwoViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.sport_rv_item, parent, false);
        binding.bottomLine.setBackgroundResource(itemType.type);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Width is the parent width over the style's count, such as 840 px / 7 = 120 px for style
        // 1. A style outside 0–2 has no entry, so unboxing null throws.
        marginLayoutParams.width = (int) (viewWidth / heightByStyle.get(barStyle));
        return new BarViewHolder(binding);
    }

    /**
     * Holds the inflated binding so that bind calls reach topLine and bottomLine without view
     * lookups.
     */
    public static class BarViewHolder extends RecyclerView.ViewHolder {
        public TwoViewBinding binding;

        public BarViewHolder(TwoViewBinding bindLayout) {
            super(bindLayout.getRoot());
            this.binding = bindLayout;
        }
    }

}
