/*
 * Draws one column per OxygenEntry for a family member's blood-oxygen chart: a dot for value, a
 * dot for minValue, a connector between them and a date label. Dot heights use the scale shared
 * with the other adapters, with 70 at the bottom and 40 points across chartHeight, but here
 * chartHeight is the parent's height less 20dp. Selecting a column through the SingleCheckHelper
 * shows its pointView and writes the range into the fragment's healthContentView. Unchecking only
 * hides pointView.
 */
package bloodoxygen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FamilySingleHealthBaseBinding;
import app.databinding.TimePointBinding;
import app.common.AppGlobals;
import app.family.bp.BloodOxygenFragment;
import app.family.bp.BloodOxygenItemCallback;
import g.c.a.a.a;
import com.luwei.checkhelper.SingleCheckHelper;
import com.luwei.checkhelper.CheckHelper;

import com.health.yanhe.doctor.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;
import androidx.databinding.DataBindingUtil;

public class FamilyBloodOxygenAdapter extends me.drakeet.multitype.ItemViewBinder {

    public int chartHeight;
    public int chartWidth;
    public int dotOffset = AutoSizeUtils.dp2px(AppGlobals.context, 4f);
    public static HashMap<Integer, Float> WIDTH_FACTORS = new HashMap<>(3);

    static {
        WIDTH_FACTORS.put(0, 24f);
        WIDTH_FACTORS.put(1, 7f);
        WIDTH_FACTORS.put(2, 12f);
    }

    /**
     * Declares nothing and only types the constructor argument.
     */
    public interface FamilySelectListener {
    }

    public SingleCheckHelper typeAdapter;
    public int widthType;

    public FamilyBloodOxygenAdapter(int widthType, FamilySelectListener listener) {
        typeAdapter = new SingleCheckHelper();
        // Selecting shows the point and writes "min%-max%" into the fragment, or a single value
        // when the two are equal or there is no minimum. The listener must be a BloodOxygenItemCallback.
        typeAdapter.register(OxygenEntry.class, new CheckHelper.Checker() {
            @Override
            public void check(Object item, RecyclerView.ViewHolder holder) {
                // minValue 92 with value 98 gives "92%-98%"; minValue 0, or 98, gives "98%".
                OxygenEntry entry = (OxygenEntry) item;
                ((FamilyViewHolder) holder).binding.pointView.setVisibility(View.VISIBLE);
                ((FamilySingleHealthBaseBinding) BloodOxygenFragment.bindingOf(((BloodOxygenItemCallback) listener).fragment)).healthContentView
                        .setLeftValue(entry.minValue == entry.value || entry.minValue == 0 ? entry.value + "%" : entry.minValue + "%-" + entry.value + "%");

            }

            @Override
            public void unCheck(Object item, RecyclerView.ViewHolder holder) {
                ((FamilyViewHolder) holder).binding.pointView.setVisibility(View.GONE);
            }
        });
        typeAdapter.setCanCancel(false);
        this.widthType = widthType;
    }

    /**
     * Unpadded month and padded day, in the default time zone: March 5 formats as "3/05".
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("M/dd");

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        FamilyViewHolder barViewHolder = (FamilyViewHolder) viewHolder;
        OxygenEntry item2 = (OxygenEntry) item;
        // A recycled holder may still show pointView from its earlier item, so an unselected entry
        // hides it here.
        if (item2.selected) {
            typeAdapter.setChecked(item2);
        } else {
            barViewHolder.binding.pointView.setVisibility(View.GONE);
        }

        // Only entries with a nonzero value are clickable; clearing the listener drops one left by
        // the view's earlier item.
        if (item2.value != 0) {
            typeAdapter.bind(item2, barViewHolder, barViewHolder.itemView);
        } else {
            barViewHolder.itemView.setOnClickListener(null);
        }

        // hidden when there is no minimum or no spread between the two values
        barViewHolder.binding.highConnectView.setVisibility(item2.value - item2.minValue == item2.value || item2.value - item2.minValue == 0 ? View.GONE : View.VISIBLE);

        // Both dots go through positionDot, so a minValue of 0 leaves only the value dot visible.
        positionDot(barViewHolder.binding.maxHighView, item2.value);
        positionDot(barViewHolder.binding.minHighView, item2.minValue);
        // A timestamp of 0 hides the label, but the text is still formatted; seconds are
        // multiplied by 1000 for the formatter.
        barViewHolder.binding.timeView.setVisibility(item2.timestamp != 0 ? View.VISIBLE : View.GONE);
        barViewHolder.binding.timeView.setText(dateFormat.format(item2.timestamp * 1000));
    }

    /**
     * Unlike the bar adapter, the drawable stays as the layout sets it, and only visibility and
     * bottom margin change: 100 with chartHeight 380 and dotOffset 12 gives 285 - 12 = 273 px.
     */
    public final void positionDot(View view, int numer) {
        view.setVisibility(numer == 0 ? View.GONE : View.VISIBLE);
        ViewGroup.MarginLayoutParams dotLp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        dotLp.bottomMargin = Math.round(((float) numer - 70) / 40 * chartHeight - dotOffset);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        chartWidth = viewGroup.getWidth();
        // The 20dp taken off here is not part of the dot scale, so a reading of 110 stops that
        // much short of the parent's full height.
        chartHeight = viewGroup.getHeight() - AutoSizeUtils.dp2px(AppGlobals.context, 20f);
        TimePointBinding binding = (TimePointBinding) DataBindingUtil.inflate(layoutInflater, R.layout.family_bo_char_item, viewGroup, false);

        ViewGroup.MarginLayoutParams viewLp = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        float width = chartWidth;
        // The factor picked by widthType and the parent width go to a.a, whose result becomes the
        // column width.
        viewLp.width = a.a(WIDTH_FACTORS.get(widthType), width);

        return new FamilyViewHolder(binding);
    }


    /**
     * Gives the check callbacks and binds access to pointView, both dots, the connector and the
     * date label.
     */
    public static class FamilyViewHolder extends RecyclerView.ViewHolder {
        public TimePointBinding binding;

        public FamilyViewHolder(TimePointBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
