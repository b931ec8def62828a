/*
 * Binds blood-pressure records as selectable list rows showing high/low text, a classification
 * label and color, pulse, and a time formatted according to dateMode. A single-selection helper
 * marks the row at adapter position 1 as selected on bind and tints the selected card. It reports
 * both selection and deselection to an optional listener. Divider visibility depends on the row's
 * position within the whole multi-type adapter.
 */
package app.family.bp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodPressure;

import app.databinding.TitleItemBindingBase;
import app.util.BloodPressureUtils;
import com.luwei.checkhelper.CheckHelper;
import com.luwei.checkhelper.SingleCheckHelper;

import java.text.SimpleDateFormat;
import androidx.databinding.DataBindingUtil;

public class BpListAdapter extends me.drakeet.multitype.ItemViewBinder {
    public int dateMode;

    public BpListAdapter(Context context, int dateMode, RecordSelectListener listener) {
        this.dateMode = dateMode;
        // The listener may be null; unlike the chart binders, it is told about unchecks as well as
        // checks.
        adapter.register(BloodPressure.class, new CheckHelper.Checker() {
            @Override
            public void check(Object o, RecyclerView.ViewHolder holder) {
                BloodPressure bloodPressure = (BloodPressure) o;
                ListHolder listHolder = (ListHolder) holder;
                // Selected rows get a light grey background; unchecked rows go back to white.
                listHolder.binding.cardLayout.setBackgroundColor(0xfffafafa);
                if (listener != null) {
                    listener.onRecordSelected(bloodPressure, true);
                }
            }

            @Override
            public void unCheck(Object o, RecyclerView.ViewHolder holder) {
                BloodPressure bloodPressure = (BloodPressure) o;
                ListHolder listHolder = (ListHolder) holder;
                listHolder.binding.cardLayout.setBackgroundColor(Color.WHITE);
                if (listener != null) {
                    listener.onRecordSelected(bloodPressure, false);
                }
            }
        });
        adapter.setCanCancel(false);
    }

    public SingleCheckHelper adapter;

    {
        adapter = new SingleCheckHelper();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder a0, Object item) {
        ListHolder listHolder = (ListHolder) a0;
        BloodPressure bloodPressure = (BloodPressure) item;

        // Positions count across the whole multi-type adapter, so position 1 is the
        // default-selected row; its divider is hidden only when it is also the last row, that is,
        // when the item count is 2.
        if (listHolder.getAdapterPosition() == 1) {
            adapter.setChecked(bloodPressure);
            if (getAdapter().getItemCount() == 2) {
                listHolder.binding.dividerView.setVisibility(View.GONE);
            } else {
                listHolder.binding.dividerView.setVisibility(View.VISIBLE);
            }
        } else if (listHolder.getAdapterPosition() == getAdapter().getItemCount() - 1) {
            listHolder.binding.dividerView.setVisibility(View.GONE);
        } else {
            listHolder.binding.dividerView.setVisibility(View.VISIBLE);
        }

        adapter.bind(bloodPressure, listHolder, listHolder.itemView);

        // Shown as high/low, for example 120/80.
        String text = bloodPressure.getHighPressure() + "/" + bloodPressure.getLowPressure();
        String bpText = BloodPressureUtils.getBpText(bloodPressure.getHighPressure(), bloodPressure.getLowPressure());
        int bpColor = BloodPressureUtils.getBpColor(bloodPressure.getHighPressure(), bloodPressure.getLowPressure());
        listHolder.binding.valueText.setText(text);
        listHolder.binding.tipText.setText(bpText);
        listHolder.binding.tipText.setTextColor(bpColor);
        // The pulse goes into the unit text field, turned into a string by concatenation.
        listHolder.binding.unitText.setText(bloodPressure.getPulse() + "");

        SimpleDateFormat dateFormat;
        // dateMode 0 shows the time of day, 1 a full date and 2 a month; any other value shows
        // date and time. A new formatter is built on every bind.
        switch (dateMode) {
            case 0:
                dateFormat = new SimpleDateFormat("HH:mm");
                break;
            case 1:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 2:
                dateFormat = new SimpleDateFormat("yyyy-MM");
                break;
            default:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
        }
        // The stored day timestamp is in seconds, so it is multiplied by 1000 for the
        // millisecond-based formatter; for example, 86400 becomes 86400000.
        listHolder.binding.nameText.setText(dateFormat.format(bloodPressure.getDayTimestamp() * 1000) + "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        TitleItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.layout_bp_day_itemdata, parent, false);
        return new ListHolder(binding);
    }

    public class ListHolder extends RecyclerView.ViewHolder {
        public TitleItemBindingBase binding;

        public ListHolder(TitleItemBindingBase itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface RecordSelectListener {
        void onRecordSelected(BloodPressure bloodPressure, boolean selected);
    }
}
