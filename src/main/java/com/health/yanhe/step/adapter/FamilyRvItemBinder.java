/*
 * Renders each StepChartEntry as one bar of a horizontal chart, sized from its step count, with a
 * date label under it, and lets only one bar be selected at a time. Selection runs through a
 * SingleCheckHelper. Selecting a bar shows its start divider and writes the step count and a
 * distance estimate into the view of the holder carried by the listener, which must be a
 * StepItemCallback. Unselecting only hides the divider. onCreateViewHolder caches the parent's
 * size, and onBindViewHolder uses it to scale bar heights.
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
import app.databinding.FamilyHealthBinding;
import app.databinding.StepItemBindingBase;
import app.family.bp.StepHealthFragment;
import app.family.bp.StepItemCallback;
import app.step.chart.model.StepChartEntry;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class FamilyRvItemBinder extends me.drakeet.multitype.ItemViewBinder {
    /**
     * For each bar style, how many bars share the parent width: style 0 fits 24, style 1 fits 7
     * and style 2 fits 12.
     */
    public static HashMap<Integer, Float> heightByStyle = new HashMap<>(3);

    static {
        heightByStyle.put(0, 24F);
        heightByStyle.put(1, 7F);
        heightByStyle.put(2, 12F);
    }

    /**
     * Each constant carries the drawable resource used as the bar background.
     */
    public enum Type {
        SPORT(R.drawable.shape_rect_sport),
        HEAT(R.drawable.shape_rect_heat),
        STEP(R.drawable.shape_rect_step);

        public int type;

        Type(int type) {
            this.type = type;
        }

    }

    public interface FamilyItemListener {
    }

    public SingleCheckHelper multiTypeAdapter = new SingleCheckHelper();
    public int viewWidth;
    /**
     * Formats bar dates as the month and a zero-padded day, so March 5 becomes 3/05.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("M/dd");
    public int maxBarHeight;
    public Type itemType;
    public int barStyle;

    public FamilyRvItemBinder(final Type itemType, int barStyle, final FamilyItemListener listener) {
        this.itemType = itemType;
        multiTypeAdapter.register(StepChartEntry.class, new CheckHelper.Checker() {
            @Override
            public void check(Object item, RecyclerView.ViewHolder holder) {
                StepChartEntry entry = (StepChartEntry) item;
                ((BarViewHolder) holder).binding.startDivider.setVisibility(View.VISIBLE);
                ((FamilyHealthBinding) StepHealthFragment.getBinding(((StepItemCallback) listener).holder)).
                        doubleHealthView.setLeftValue(entry.step + "");
                //模拟距离数据
                float distance = 0;
                // Above a holder height of 140 the distance is (height − 132) × 0.54 × steps /
                // 100000, so height 170 with 10000 steps gives 2.052. At 140 or below it is steps
                // × 4.32 / 100000, which gives 0.432 for 10000 steps. The result is then converted
                // to display units and formatted to two decimals.
                if (((StepItemCallback) listener).holder.height > 140) {
                    distance = ((((StepItemCallback) listener).holder.height - 132) * 0.54f * entry.step / 100000);
                } else {
                    distance = entry.step * 4.32f / 100000;
                }

                ((FamilyHealthBinding) ((StepItemCallback) listener).holder.binding).
                        doubleHealthView.setRightValue(MiscUtils.formatTwoDecimal(UnitConverterUtils.toDisplayDistance(distance)));
            }

            @Override
            public void unCheck(Object item, RecyclerView.ViewHolder holder) {
                StepChartEntry entry = (StepChartEntry) item;
                ((BarViewHolder) holder).binding.startDivider.setVisibility(View.GONE);
            }
        });
        multiTypeAdapter.setCanCancel(false);
        this.barStyle = barStyle;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        BarViewHolder barViewHolder = (BarViewHolder) holder;
        StepChartEntry entry = (StepChartEntry) item;
        // Selected entries are checked through the helper. Otherwise the divider is hidden
        // explicitly, because a recycled holder may still show it from a previous entry.
        if (entry.selected) {
            multiTypeAdapter.setChecked(entry);
        } else {
            barViewHolder.binding.startDivider.setVisibility(View.GONE);
        }
        // Only bars with steps become selectable. For zero steps the click listener is removed so
        // that a reused view does not keep an old one.
        if (entry.step != 0) {
            multiTypeAdapter.bind(entry, barViewHolder, barViewHolder.itemView);
        } else {
            barViewHolder.itemView.setOnClickListener(null);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) barViewHolder.binding.endDivider.
                getLayoutParams();
        barViewHolder.binding.endDivider.setVisibility(entry.step == 0 ? View.GONE : View.VISIBLE);
        // The height is the step-to-weight ratio times maxBarHeight, rounded. A ratio of 0.5 with
        // maxBarHeight 300 gives 150 px, and a result of 0 becomes a 4 px stub.
        marginLayoutParams.height = Math.round(entry.step / entry.weight * maxBarHeight) == 0 ? 4
                : Math.round(entry.step / entry.weight * maxBarHeight);
        barViewHolder.binding.endDivider.setLayoutParams(marginLayoutParams);

        // Side margins are 2, 10 or 4 dp for styles 0, 1 and 2; any other style leaves the margins
        // as inflated.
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

        // An entry with timestamp 0 hides its label. The timestamp is in seconds and is scaled to
        // milliseconds for formatting.
        barViewHolder.binding.titleText.setVisibility(entry.timestamp != 0 ? View.VISIBLE : View.GONE);
        barViewHolder.binding.titleText.setText(dateFormat.format(entry.timestamp * 1000));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        viewWidth = parent.getWidth();
        // 20 dp of the parent height is kept out of the bar range.
        maxBarHeight = parent.getHeight() - AutoSizeUtils.dp2px(AppGlobals.context, 20F);
        StepItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.family_sport_rv_item, parent, false);
        binding.endDivider.setBackgroundResource(itemType.type);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Item width is the parent width divided by the style's count, for example 720 px / 24 =
        // 30 px for style 0. A barStyle outside 0–2 has no map entry, so unboxing the null divisor
        // throws.
        marginLayoutParams.width = (int) (viewWidth / heightByStyle.get(barStyle));
        return new BarViewHolder(binding);
    }

    public static class BarViewHolder extends RecyclerView.ViewHolder {
        public StepItemBindingBase binding;

        public BarViewHolder(StepItemBindingBase bindLayout) {
            super(bindLayout.getRoot());
            this.binding = bindLayout;
        }
    }

}
