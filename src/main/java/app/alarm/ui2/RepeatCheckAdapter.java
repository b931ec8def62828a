/*
 * Binds RepeatSelection rows with a checkbox and keeps at most one row checked. A click flips the
 * tapped row, then clears the previously selected row if it is a different holder. The last tapped
 * holder and selection are shared across all rows. For example: tap A and A is checked; tap B and
 * B is checked while A is cleared; tap B again and no row is checked.
 */
package app.alarm.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.health.yanhe.doctor.R;

import com.luwei.recyclerview.adapter.multitype.LwItemBinder;
import com.luwei.recyclerview.adapter.base.LwViewHolder;

public class RepeatCheckAdapter extends LwItemBinder {

    /**
     * The most recently tapped row, kept so the next tap on a different row can uncheck it in both
     * the view and the model.
     */
    public LwViewHolder selectedHolder;
    public RepeatSelection selectedSelection;

    @Override
    public void onBindItem(LwViewHolder recyclerHolder, Object o) {
        RepeatSelection selection = (RepeatSelection) o;
        ((TextView) recyclerHolder.getView(R.id.tv_repeat_item)).setText(null);
        ((CheckBox) recyclerHolder.getView(com.luck.picture.lib.R.id.checkbox)).setChecked(selection.checked);

        recyclerHolder.itemView.setOnClickListener(v -> {
            // The checkbox view and the model's checked flag are flipped together so a rebind
            // shows the same state.
            recyclerHolder.setChecked(com.luck.picture.lib.R.id.checkbox, !selection.checked);
            selection.checked = !selection.checked;
            // 单选：取消上一次选中的项
            if (selectedHolder != null && !selectedHolder.equals(recyclerHolder)) {
                selectedHolder.setChecked(com.luck.picture.lib.R.id.checkbox, false);
                selectedSelection.checked = false;
            }
            selectedHolder = recyclerHolder;
            selectedSelection = selection;
            recyclerHolder.getAdapterPosition();
        });
    }

    @Override
    public View onCreateItemView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.repeat_item, viewGroup, false);
    }
}
