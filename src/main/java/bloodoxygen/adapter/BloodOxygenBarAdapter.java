/*
 * Draws one column of a blood-oxygen chart per OxygenEntry in a multitype RecyclerView list: a dot
 * for the entry's value, a dot for its minValue and a bar between them. All are placed on a scale
 * where 70 sits at the column's bottom and 40 points span the full chartHeight. onCreateViewHolder
 * captures the parent's size into chartWidth and chartHeight, which every later bind reads. A
 * SingleCheckHelper tracks the checked column: its check callback shows the column's bottomView
 * and reports the entry to the SelectListener, and unCheck hides bottomView again.
 */
package bloodoxygen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FourViewBinding;
import app.common.AppGlobals;
import g.c.a.a.a;
import com.luwei.checkhelper.SingleCheckHelper;
import com.luwei.checkhelper.CheckHelper;

import com.health.yanhe.doctor.R;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class BloodOxygenBarAdapter extends me.drakeet.multitype.ItemViewBinder {

    public int chartHeight;
    public int chartWidth;
    /**
     * Pixel equivalent of 4dp, subtracted from every dot's bottom margin.
     */
    public int dotOffset = AutoSizeUtils.dp2px(AppGlobals.context, 4f);
    /**
     * Indexed by widthType, with only keys 0, 1 and 2 present; the chosen factor is passed with
     * the parent width to a.a to set a column's width.
     */
    public static HashMap<Integer, Float> WIDTH_FACTORS = new HashMap<>(3);

    static {
        WIDTH_FACTORS.put(0, 24f);
        WIDTH_FACTORS.put(1, 7f);
        WIDTH_FACTORS.put(2, 12f);
    }

    /**
     * Called only when a column is checked, and then always with select true; unchecking does not
     * call it.
     */
    public interface SelectListener {

        void onItemSelected(OxygenEntry oxygenEntry, boolean select);
    }

    public SingleCheckHelper typeAdapter;
    public int widthType;

    public BloodOxygenBarAdapter(int widthType, SelectListener listener) {
        typeAdapter = new SingleCheckHelper();
        typeAdapter.register(OxygenEntry.class, new CheckHelper.Checker() {
            @Override
            public void check(Object item, RecyclerView.ViewHolder holder) {
                OxygenEntry entry = (OxygenEntry) item;
                ((BarViewHolder) holder).binding.bottomView.setVisibility(View.VISIBLE);
                listener.onItemSelected(entry, true);

            }

            @Override
            public void unCheck(Object item, RecyclerView.ViewHolder holder) {
                ((BarViewHolder) holder).binding.bottomView.setVisibility(View.GONE);
            }
        });
        typeAdapter.setCanCancel(false);
        this.widthType = widthType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        BarViewHolder barViewHolder = (BarViewHolder) viewHolder;
        OxygenEntry oxygenEntry = (OxygenEntry) item;
        // Recycled holders keep the previous item's view state, so an unselected entry has to hide
        // bottomView itself.
        if (oxygenEntry.selected) {
            typeAdapter.setChecked(oxygenEntry);
        } else {
            barViewHolder.binding.bottomView.setVisibility(View.GONE);
        }

        // Entries with value 0 get no click handling, and clearing the listener stops a recycled
        // view from still selecting the item it showed before.
        if (oxygenEntry.value != 0) {
            typeAdapter.bind(oxygenEntry, barViewHolder, barViewHolder.itemView);
        }else {
            barViewHolder.itemView.setOnClickListener(null);
        }
        final View viewTop = barViewHolder.binding.headerView;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewTop.getLayoutParams();
        // The bar's height is the spread scaled so that 40 points fill chartHeight: value 98,
        // minValue 92 and chartHeight 400 give 6 / 40 * 400 = 60 px.
        lp.height = Math.round(((float) (oxygenEntry.value - oxygenEntry.minValue)) / 40 * chartHeight);

        // hidden when there is no minimum or no spread between the two values
        viewTop.setVisibility(oxygenEntry.value - oxygenEntry.minValue == oxygenEntry.value || oxygenEntry.value - oxygenEntry.minValue == 0 ? View.GONE : View.VISIBLE);

        positionDot(barViewHolder.binding.contentView, oxygenEntry.value);
        positionDot(barViewHolder.binding.footerView, oxygenEntry.minValue);

    }

    /**
     * Picks the dot's drawable by whether the reading is under 90, hides it for 0, and lifts it by
     * (numer - 70) / 40 of chartHeight less dotOffset: 95 with chartHeight 400 and dotOffset 12
     * gives 250 - 12 = 238 px. Readings under 70 give a negative margin.
     */
    public final void positionDot(View view, int numer) {
        view.setBackgroundResource(numer < 90 ? R.drawable.shape_circle_ox_nonor : R.drawable.shape_circle_ox_nor);
        view.setVisibility(numer == 0 ? View.GONE : View.VISIBLE);
        ViewGroup.MarginLayoutParams dotLp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        dotLp.bottomMargin = Math.round(((float) numer - 70) / 40 * chartHeight - dotOffset);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Runs for each new holder and overwrites the shared size fields; a parent not yet laid
        // out reports 0, and every height and margin computed from it then drops to 0 apart from
        // dotOffset.
        chartWidth = viewGroup.getWidth();
        chartHeight = viewGroup.getHeight();
        FourViewBinding binding = (FourViewBinding) DataBindingUtil.inflate(layoutInflater, R.layout.bo_char_item, viewGroup, false);

        ViewGroup.MarginLayoutParams viewLp = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        float width = chartWidth;
        // The factor picked by widthType and the parent width go to a.a, whose result becomes the
        // column width.
        viewLp.width = a.a(WIDTH_FACTORS.get(widthType), width);

        return new BarViewHolder(binding);
    }


    /**
     * Keeps the inflated binding so the check callbacks and onBindViewHolder can reach bottomView,
     * headerView and both dots.
     */
    public static class BarViewHolder extends RecyclerView.ViewHolder {
        public FourViewBinding binding;

        public BarViewHolder(FourViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
