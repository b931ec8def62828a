/*
 * Binds the header row of the blood-pressure list by reusing the record row layout. It fills the
 * value, label, unit and name fields with the title's strings. The divider is always hidden for
 * this row.
 */
package app.family.bp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodPressureListTitle;

import androidx.databinding.DataBindingUtil;

import app.databinding.TitleItemBindingBase;

public class BpTitleAdapter extends me.drakeet.multitype.ItemViewBinder {

    /**
     * Both arguments are ignored; the binder keeps no state.
     */
    public BpTitleAdapter(Context context, int dateMode) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder a0, Object item) {
        TitleHolder titleHolder = (TitleHolder) a0;
        BloodPressureListTitle title = (BloodPressureListTitle) item;

        // Header strings map onto the same fields the record rows use: pressure, result, heart and
        // time.
        titleHolder.binding.valueText.setText(title.getHighLow());
        titleHolder.binding.tipText.setText(title.getResult());
        titleHolder.binding.unitText.setText(title.getHeart());
        titleHolder.binding.nameText.setText(title.getTime());

        titleHolder.binding.dividerView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        TitleItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.layout_bp_day_itemdata, parent, false);
        return new TitleHolder(binding);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TitleItemBindingBase binding;

        public TitleHolder(TitleItemBindingBase itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
