/*
 * Binds each SleepItem to a vertical strip of three bars in a multitype RecyclerView list. The bar
 * heights scale with the day's deep sleep, light sleep and wake values. onCreateViewHolder stores
 * the parent's size in the width and height fields, and onBindViewHolder then sizes the bars from
 * that height, so a holder has to be created before any bind. Selection runs through one
 * SingleCheckHelper: check shows the item's highlight section and copies that day's start, end and
 * total times into the hosting SleepFragment's views, and unCheck hides the section again.
 */
package app.sleep.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;

import app.common.AppGlobals;
import app.databinding.FamilyDataBinding;
import app.databinding.SectionStripBinding;
import app.family.bp.SleepDataItemCallback;
import app.family.bp.SleepFragment;
import app.util.TimeSpanUtils;
import com.luwei.checkhelper.CheckHelper;
import com.luwei.checkhelper.SingleCheckHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class FamilySleepAdapter extends me.drakeet.multitype.ItemViewBinder<SleepItem, FamilySleepAdapter.FamilySleepViewHolder> {
    /**
     * Single-choice helper shared by every row; the constructor registers the check and uncheck
     * actions on it.
     */
    public SingleCheckHelper multiTypeAdapter = new SingleCheckHelper();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("M/dd");
    public int width;
    public int height;
    public int mode;
    /**
     * Keyed by mode. The entry for the adapter's mode is used to compute the row width in
     * onCreateViewHolder; a mode with no key gives null here.
     */
    public static HashMap<Integer, Float> heightScales = new HashMap<>(3);

    static {
        heightScales.put(0, 24f);
        heightScales.put(1, 7f);
        heightScales.put(2, 12f);
    }

    /**
     * The listener is only used inside check, where it is cast to SleepDataItemCallback to reach
     * the fragment. mode picks the bar margins and the row-width scale.
     */
    public FamilySleepAdapter(int mode, Listener listener) {
        multiTypeAdapter.register(SleepItem.class, new CheckHelper.Checker<SleepItem, FamilySleepViewHolder>() {
            @Override
            public void check(SleepItem item, FamilySleepViewHolder holder) {
                holder.binding.sectionThree.setVisibility(View.VISIBLE);
                // Show the selected day's start, end and total sleep time in the hosting fragment
                SleepFragment fragment = ((SleepDataItemCallback) listener).holder;
                FamilyDataBinding fragmentBinding = (FamilyDataBinding) fragment.binding;
                TextView startTimeText = fragmentBinding.sleepTimeLayout.startTimeText;
                // A start time of 0 shows the placeholder string. Otherwise the stored seconds are
                // multiplied by 1000 to give the milliseconds that the date formatter reads.
                startTimeText.setText(item.sleepDay.getStartTime() == 0L ? fragment.getString(R.string.health_default_value)
                        : fragment.dateFormat.format(item.sleepDay.getStartTime() * 1000L));
                TextView endTimeText = fragmentBinding.sleepTimeLayout.endTimeText;
                endTimeText.setText(item.sleepDay.getEndTime() == 0L ? fragment.getString(R.string.health_default_value)
                        : fragment.dateFormat.format(item.sleepDay.getEndTime() * 1000L));
                int total = item.sleepDay.getTotal();
                // A zero total shows the placeholder rather than an empty duration.
                fragmentBinding.sleepTimeLayout.totalTimeText.setText(total == 0 ? fragment.getString(R.string.health_default_value)
                        : TimeSpanUtils.formatDurationSpan(fragment.getContext(), total));
            }

            @Override
            public void unCheck(SleepItem item, FamilySleepViewHolder holder) {

                holder.binding.sectionThree.setVisibility(View.GONE);
            }
        });
        multiTypeAdapter.setCanCancel(false);
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(FamilySleepViewHolder holder, SleepItem item) {

        // A selected item is checked again on every bind, so a recycled holder shows its
        // highlight. An unselected item has the section hidden explicitly because the recycled
        // view may still be showing it from an earlier item.
        if (item.selected) {
            multiTypeAdapter.setChecked(item);
        } else {
            holder.binding.sectionThree.setVisibility(View.GONE);
        }
        // Days with neither total nor wake time lose their click listener, which also clears one
        // left on a recycled view, so tapping them does nothing.
        if (item.sleepDay.getTotal() == 0 && item.sleepDay.getWake() == 0) {
            holder.itemView.setOnClickListener(null);
        } else {
            multiTypeAdapter.bind(item, holder, holder.itemView);
        }
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) holder.binding.sectionOne.getLayoutParams();

        // The height is the deep-sleep value / 960 (60 × 16) × the bar height. For example, with
        // height 600 px a value of 480 gives 300 px. A nonzero value that rounds to 0 is raised to
        // 4 px, and a zero value hides the bar just below. Margins are 10 dp in mode 1 and 4 dp in
        // any other mode.
        layoutParams1.height = Math.round(item.sleepDay.getDeepSleep() / (60f * 16f) * height) == 0 ? 4 : Math.round(item.sleepDay.getDeepSleep() / (60f * 16f) * height);
        layoutParams1.leftMargin = AutoSizeUtils.dp2px(AppGlobals.appContext, mode == 1 ? 10 : 4f);
        layoutParams1.rightMargin = AutoSizeUtils.dp2px(AppGlobals.appContext, mode == 1 ? 10 : 4f);
        holder.binding.sectionOne.setLayoutParams(layoutParams1);
        holder.binding.sectionOne.setVisibility(item.sleepDay.getDeepSleep() == 0 ? View.GONE : View.VISIBLE);


        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) holder.binding.sectionTwo.getLayoutParams();
        // The light-sleep bar uses the same scaling, 4 px floor and margins.
        layoutParams2.height = Math.round(item.sleepDay.getLightSleep() / (60f * 16f) * height) == 0 ? 4 : Math.round(item.sleepDay.getLightSleep() / (60f * 16f) * height);
        layoutParams2.leftMargin = AutoSizeUtils.dp2px(AppGlobals.appContext, mode == 1 ? 10 : 4);
        layoutParams2.rightMargin = AutoSizeUtils.dp2px(AppGlobals.appContext, mode == 1 ? 10 : 4);
        holder.binding.sectionTwo.setLayoutParams(layoutParams2);
        holder.binding.sectionTwo.setVisibility(item.sleepDay.getLightSleep() == 0 ? View.GONE : View.VISIBLE);


        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) holder.binding.sectionFour.getLayoutParams();
        // The wake bar is sized the same way.
        layoutParams3.height = Math.round(item.sleepDay.getWake() / (60f * 16f) * height) == 0 ? 4 : Math.round(item.sleepDay.getWake() / (60f * 16f) * height);
        layoutParams3.leftMargin = AutoSizeUtils.dp2px(AppGlobals.appContext, mode == 1 ? 10 : 4);
        layoutParams3.rightMargin = AutoSizeUtils.dp2px(AppGlobals.appContext, mode == 1 ? 10 : 4);
        holder.binding.sectionFour.setVisibility(item.sleepDay.getWake() == 0 ? View.GONE : View.VISIBLE);
        holder.binding.sectionFour.setLayoutParams(layoutParams3);


        // The date label is hidden when the day timestamp is 0; the seconds are multiplied by 1000
        // before formatting.
        holder.binding.titleView.setVisibility(item.sleepDay.getDayTimestamp() != 0 ? View.VISIBLE : View.GONE);
        holder.binding.titleView.setText(dateFormat.format(item.sleepDay.getDayTimestamp() * 1000L));
    }

    @Override
    public FamilySleepViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Recorded on every holder creation and read by later binds. 20 dp is taken off the parent
        // height that the bars can use.
        width = parent.getWidth();
        height = parent.getHeight() - AutoSizeUtils.dp2px(AppGlobals.appContext, 20);

        SectionStripBinding binding = (SectionStripBinding) DataBindingUtil.inflate(inflater, R.layout.family_sleep_rv_item, parent, false);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // The result, computed from the mode's heightScales entry and the parent width, becomes
        // the row width.
        marginLayoutParams.width = g.c.a.a.a.a(heightScales.get(mode), width);

        return new FamilySleepAdapter.FamilySleepViewHolder(binding);
    }

    /**
     * Declares no methods; the constructor only uses it through a cast to SleepDataItemCallback.
     */
    public interface Listener {
    }

    public static class FamilySleepViewHolder extends RecyclerView.ViewHolder {
        public SectionStripBinding binding;

        public FamilySleepViewHolder(SectionStripBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
