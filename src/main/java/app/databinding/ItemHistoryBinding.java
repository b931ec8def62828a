/*
 * Binds a Bmi entry and a click listener into a history row, reading the row's views from ten
 * mapped slots. Dirty bits decide what each pass updates: 0x1 comes from setItem(mItem), 0x2 from
 * setClickListener(mClickListener), and 0x4 from invalidateAll(). executeBindings() takes and
 * clears the flags under the lock. It then copies the item's texts and level color into the views,
 * and attaches the listener to the action button, each only when its bits are set. setVariable(n,
 * o) routes ids 2 and 5 to the two setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import health.weight.model.Bmi;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemHistoryBinding extends HistoryItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final TextView mboundView2;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 come from these ids, while slots 0 to 6 are the tagged views cleared in the
        // constructor.
        ItemHistoryBinding.sViewsWithIds.put(R.id.ll_card, 7);
        ItemHistoryBinding.sViewsWithIds.put(R.id.cv_history, 8);
        ItemHistoryBinding.sViewsWithIds.put(R.id.ll_delete, 9);
    }

    public ItemHistoryBinding(DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, ItemHistoryBinding.sViewsWithIds));
    }

    private ItemHistoryBinding(DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 0, the SwipeMenuLayout, is the root and becomes swipeLayout. Slots 1 to 6 feed the
        // texts and the action button.
        super(dataBindingComponent, view, 0, (QMUIConstraintLayout)array[8], (AppCompatImageButton)array[6], (LinearLayout)array[7], (LinearLayout)array[9], (SwipeMenuLayout)array[0], (TextView)array[3], (TextView)array[4], (TextView)array[2], (TextView)array[1]);
        // invalidateAll() below replaces this all-bits value with 4.
        this.mDirtyFlags = -1L;
        // Clearing the plain tags of slots 0 to 6 frees them for app code, and the root then
        // carries this binding under the dataBinding key.
        this.actionButton.setTag(null);
        (this.mboundView2 = (TextView)array[5]).setTag(null);
        this.swipeLayout.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.valueText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any id other than 2 or 5 returns false, so a caller can tell that the variable was not
        // taken.
        boolean b = true;
        if (2 == n) {
            this.setItem((Bmi)o);
        }
        else if (5 == n) {
            this.setClickListener((View.OnClickListener)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a setter that runs during the
            // pass sets its bit again for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int levelColor = 0;
        final Bmi mItem = this.item;
        final View.OnClickListener mClickListener = this.clickListener;
        String timeText = null;
        // Bit 0x1 marks the item and 0x2 the listener; the mask 0x5 also takes in 0x4 from invalidateAll(), so
        // the first pass binds the item.
        final long itemDirty = 0x5L & mDirtyFlags;
        String levelText;
        String weightText;
        String bmiText;
        String unitLabel;
        // A null item with bit 0x1 or 0x4 set leaves every string null and levelColor 0. The views
        // below are then cleared, and the title color becomes 0, which is fully transparent as an
        // ARGB int.
        if (itemDirty != 0x0L && mItem != null) {
            levelColor = mItem.getLevelColor();
            unitLabel = mItem.getUnitLabel();
            levelText = mItem.getLevelText();
            timeText = mItem.getTimeText();
            weightText = mItem.getWeightText();
            bmiText = mItem.getBmiText();
        }
        else {
            bmiText = null;
            levelText = null;
            unitLabel = null;
            weightText = null;
        }
        // For example, after setClickListener(mClickListener) alone the flags are 0x2. Since 0x2 &
        // 0x6 is nonzero, the listener is set, while 0x2 & 0x5 is 0, so the texts stay as they
        // are.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.actionButton.setOnClickListener(mClickListener);
        }
        if (itemDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, timeText);
            TextViewBindingAdapter.setText(this.timeText, bmiText);
            TextViewBindingAdapter.setText(this.titleText, levelText);
            // The text and color are set in the same step, so the title's color always comes from
            // the same item as its text.
            this.titleText.setTextColor(levelColor);
            TextViewBindingAdapter.setText(this.dateText, unitLabel);
            TextViewBindingAdapter.setText(this.valueText, weightText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the one bit that both masks in executeBindings() contain, so a single pass
            // rebinds both the item and the listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * The field is set before the dirty bit, so a pass that sees bit 0x1 reads the new item; notifyPropertyChanged(2)
     * uses the same id that setVariable(n, o) dispatches on.
     */
    public void setItem(final Bmi mItem) {
        this.item = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, so only the button's listener is reset on the next pass; notifyPropertyChanged(5) matches the id
     * handled in setVariable(n, o).
     */
    public void setClickListener(final View.OnClickListener mClickListener) {
        this.clickListener = mClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observed fields, so only the two setters and invalidateAll() mark the row
        // dirty.
        return false;
    }
}
