/*
 * Abstract base for a swipeable history list row. It keeps the action button, the swipe layout and
 * four text views, along with the Bmi item and click listener that ItemHistoryBinding binds into
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import health.weight.model.Bmi;

public abstract class HistoryItemBinding extends ViewDataBinding {
    public final AppCompatImageButton actionButton;
    public final SwipeMenuLayout swipeLayout;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView valueText;
    /**
     * Written by setItem(mItem) in ItemHistoryBinding and read on each bind pass. It may be null,
     * which clears the row's texts.
     */
    public Bmi item;
    /**
     * Written by setClickListener(mClickListener) and attached to actionButton on the next pass.
     */
    public View.OnClickListener clickListener;

    public HistoryItemBinding(Object obj, View view, int n, QMUIConstraintLayout qMUIConstraintLayout, AppCompatImageButton appCompatImageButton, LinearLayout linearLayout, LinearLayout linearLayout2, SwipeMenuLayout swipeMenuLayout, TextView timeText, TextView titleText, TextView dateText, TextView valueText) {
        super(obj, view, n);
        this.actionButton = appCompatImageButton;
        this.swipeLayout = swipeMenuLayout;
        this.timeText = timeText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.valueText = valueText;
    }
}
