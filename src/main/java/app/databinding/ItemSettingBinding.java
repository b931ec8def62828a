/*
 * Binds a BpListItem, a checked flag and a click listener to a card layout with four text views
 * and a divider, on top of ItemCardBindingBase. Values arrive through setVariable by id or through
 * the three setters, each of which marks its own bit, notifies listeners and requests a rebind.
 * executeBindings() snapshots and clears the flags under the lock, then reads only the dirty
 * inputs and updates the matching views: item fields drive the texts, the tip text color and the
 * card background, the checked value drives the divider, and the listener goes on the card.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bp.model.BpListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 item, 0x2 checked state, 0x4 click listener, 0x8 full rebind from invalidateAll(). Each view
 * block below is refreshed when its own bit or 0x8 is set.
 */
public class ItemSettingBinding  extends ItemCardBindingBase {

    public ItemSettingBinding(DataBindingComponent p_decorView, View p_root) {
        // Six slots with no includes or id table: slot 0 is the card layout, slots 1 to 5 the text
        // views and the divider.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 6, null, null));
    }

    private ItemSettingBinding(DataBindingComponent p_decorView, View p_root, Object[] p_bindings) {
        super(p_decorView, p_root, 0, (TextView) p_bindings[4], (ConstraintLayout) p_bindings[0],
                (TextView) p_bindings[1], (TextView) p_bindings[2], (TextView) p_bindings[3], (View) p_bindings[5]);
        nameText.setTag(null);
        cardLayout.setTag(null);
        valueText.setTag(null);
        unitText.setTag(null);
        tipText.setTag(null);
        dividerView.setTag(null);
        p_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long l_dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them under one lock keeps bits set by a setter during
            // this pass for the next pass.
            l_dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once keeps the pass consistent if a setter changes a field while it
        // runs.
        BpListItem item = mItem;
        Boolean selected = mSelected;
        View.OnClickListener clickListener = mClickListener;
        String itemTime = null;
        // 0x9 is the item bit or the full bit. Right after invalidateAll() (0x8) all three view blocks run.
        // After only setChecked (0x2), only the divider is touched.
        long dirtyItem = l_dirtyFlags & 0x9L;
        int itemColor;
        String itemResult;
        String itemBp;
        String itemPlus;
        int cardBackground;
        if (dirtyItem != 0) {
            boolean itemSelect;
            if (item != null) {
                // read item.select, item.time, item.color, item.result, item.bp, item.plus
                itemSelect = item.getSelect();
                itemTime = item.getTime();
                itemColor = item.getColor();
                itemResult = item.getResult();
                itemBp = item.getBp();
                itemPlus = item.getPlus();
            } else {
                itemPlus = null;
                itemBp = null;
                itemResult = null;
                itemSelect = false;
                itemColor = 0;
            }
            if (dirtyItem != 0) {
                l_dirtyFlags |= itemSelect ? 0x80L : 0x40L;
            }
            // selected items get a light grey background, others white
            cardBackground = itemSelect ? -328966 : -1;
        } else {
            itemPlus = null;
            itemBp = null;
            itemResult = null;
            cardBackground = 0;
            itemColor = 0;
        }
        // 0xa is the checked bit or the full bit; safeUnbox turns a null checked value into false,
        // which hides the divider.
        long dirtySelected = l_dirtyFlags & 0xaL;
        int dividerVisibility;
        if (dirtySelected != 0) {
            // read selected
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (dirtySelected != 0) {
                l_dirtyFlags |= selectedValue ? 0x20L : 0x10L;
            }
            dividerVisibility = selectedValue ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = 0;
        }
        // 0xc is the listener bit or the full bit, so passing null to setClickListener still
        // reaches the card and removes its handler.
        long dirtyListener = l_dirtyFlags & 0xcL;
        // batch finished

        if ((l_dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemTime);
            // A new ColorDrawable is made on each item pass, whether or not the color changed.
            this.cardLayout.setBackground(new ColorDrawable(cardBackground));
            TextViewBindingAdapter.setText(this.valueText, itemBp);
            TextViewBindingAdapter.setText(this.unitText, itemPlus);
            TextViewBindingAdapter.setText(this.tipText, itemResult);
            this.tipText.setTextColor(itemColor);
        }
        if (dirtyListener != 0) {
            this.cardLayout.setOnClickListener(clickListener);
        }
        if ((l_dirtyFlags & 0xaL) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match those the setters pass to notifyPropertyChanged; an unknown id returns
        // false without touching the flags.
        if (3 == variableId) {
            setItem((bp.model.BpListItem) variable);
        } else if (7 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public boolean onFieldChange(int index, Object p_obj, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 drops the single bits, which is harmless because 0x8 is in every mask
            // the pass tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setItem(bp.model.BpListItem Item) {

        // No comparison with the old item, so setting the same item again still redraws its views.
        mItem = Item;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);


        super.requestRebind();
    }
    public void setChecked(java.lang.Boolean Checked) {

        // The checked value is stored as given, null included, and unboxed only during the pass.
        mSelected = Checked;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);


        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {

        mClickListener = ClickListener;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);


        super.requestRebind();
    }

    /**
     * All ones until the constructor's invalidateAll() sets it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
