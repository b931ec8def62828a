/*
 * Fills a card from a bp.model.BpListItem: its time, bp, plus and result strings go into the four
 * text views, its color tints the tip text, and its select flag picks the card background. A
 * Boolean shows or hides the divider, and a click listener is set on the card. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings takes a snapshot of the
 * bits and redoes only the view groups whose mask they hit; bit 3 from invalidateAll hits every
 * group.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ColorCardBinding extends ItemCardBindingBase  {

    

    public ColorCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all six slots come from the layout's bound views, with the
        // card at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ColorCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order takes slot 4 first, then slots 0, 1, 2, 3 and 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.nameText.setTag(null);
        this.cardLayout.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.tipText.setTag(null);
        this.dividerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone marks a full rebind. It lies inside each mask used in
                // executeBindings (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids outside this chain return false, which tells the caller that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // variable ids: 3 item, 7 selected, 5 clickListener
        if (3 == variableId) {
            setItem((bp.model.BpListItem) variable);
        }
        else if (7 == variableId) {
            // The value must be a Boolean or null; any other type throws ClassCastException at
            // this cast.
            setCardVisible((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable bp.model.BpListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable routes to this setter, then asks for a rebind
        // that applies bit 0.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCardVisible(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps any bit that a setter sets during this
            // pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorCardViewDrawable = 0;
        java.lang.String itemTip = null;
        bp.model.BpListItem item = mItem;
        java.lang.String itemName = null;
        int itemColor = 0;
        java.lang.String itemSys = null;
        java.lang.Boolean seleted = mSelected;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemDia = null;
        boolean itemSelect = false;

        // Mask 0x9 is bit 0 (item) or bit 3 (full rebind).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves every text null, the color 0 and select false. The card then
                // clears its texts and takes the unselected background.
                if (item != null) {
                    // read item.select
                    itemSelect = item.getSelect();
                    // read item.name
                    itemName = item.getTime();
                    // read item.color
                    itemColor = item.getColor();
                    // read item.tip
                    itemTip = item.getResult();
                    // read item.sys
                    itemSys = item.getBp();
                    // read item.dia
                    itemDia = item.getPlus();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemSelect) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

            // A selected item gives 0xfffafafa; every other case, a null item included, gives
            // 0xffffffff.
            colorCardViewDrawable = ((itemSelect) ? (0xfffafafa) : (0xffffffff));
        }
        boolean sletedBoolean = false;
        if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(seleted)
            sletedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(seleted);

            if((dirtyFlags & 0xaL) != 0) {
                if(sletedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemName);
            // A new ColorDrawable is created on every pass that hits the item group.
            this.cardLayout.setBackground(new android.graphics.drawable.ColorDrawable(colorCardViewDrawable));
            TextViewBindingAdapter.setText(this.valueText, itemSys);
            TextViewBindingAdapter.setText(this.unitText, itemDia);
            TextViewBindingAdapter.setText(this.tipText, itemTip);
            // The tip text color is the raw int from getColor, alpha byte included.
            this.tipText.setTextColor(itemColor);
        }
        // Example: after only setClickListener the flags are 0x4. Since 0x4 & 0x9 and 0x4 & 0xa
        // are 0 while 0x4 & 0xc is 4, only the listener is rebound.
        if ((dirtyFlags & 0xcL) != 0) {

            this.cardLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // True shows the divider; false or null sets it to GONE, so it takes no space.
            this.dividerView.setVisibility((sletedBoolean) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // bit 0: item, bit 1: selected, bit 2: clickListener, bit 3: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
