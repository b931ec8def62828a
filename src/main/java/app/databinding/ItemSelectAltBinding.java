/*
 * Binds one selectable list row to a BpListItem. setItem, setCardVisible and setClickListener each
 * store a value, set one dirty bit and request a rebind; executeBindings later reads all three
 * values and applies only the groups whose bits are set. Item data fills four text views, the row
 * background and the tip color. The visibility flag shows or hides the divider, and the listener
 * goes on the card. A full invalidate (bit 0x8) is part of every group's mask, so it refreshes all
 * of them.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bp.model.BpListItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSelectAltBinding extends ItemCardBindingBase {

    public ItemSelectAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots with no include table and no id map: every view is located by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemSelectAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TextView) bindings[4]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]
            ,(TextView) bindings[3]
            ,(View) bindings[5]
            );

        // Each of the six tagged views has its marker tag cleared once mapping is done.
        this.nameText.setTag(null);
        this.cardLayout.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.tipText.setTag(null);
        this.dividerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // variable ids: 3 item, 7 cardVisible, 5 clickListener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids outside the three branches return false, telling the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((BpListItem) variable);
        }
        else if (7 == variableId) {
            setCardVisible((Boolean) variable);
        }
        else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed here; executeBindings unboxes it as false, which hides the divider.
     */
    public void setCardVisible(@Nullable Boolean CardVisible) {
        this.mCardVisible = CardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 7 are notified first. The rebind itself is deferred, so several
        // setters in a row can share one executeBindings pass.
        notifyPropertyChanged(7);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any per-variable bits; 0x8 is in each mask executeBindings
                // tests, so all three view groups are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setItem(@Nullable BpListItem Item) {
        // Stored before the bit is set, so a pass triggered by that bit always sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs after this point
        // sets a new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BpListItem item = mItem;
        Boolean cardVisible = mCardVisible;
        View.OnClickListener clickListener = mClickListener;
        String timeItemTime = null;
        int timeItemColor;
        String timeItemResult;
        String timeItemBp;
        String timeItemPlus;
        int cardLayoutBgColor;

        // 0x9 is the item bit plus the invalidate bit. For example, after only setItem the flags
        // are 0x1. This block runs, but 0x1 & 0xc and 0x1 & 0xa are both 0, so the listener and
        // the divider are left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean timeItemSelect;
                // With a null item every text becomes null, the tip color 0 and select false, so
                // the row is cleared and drawn white (0xFFFFFFFF).
                if (item != null) {
                    timeItemSelect = item.getSelect();
                    timeItemTime = item.getTime();
                    timeItemColor = item.getColor();
                    timeItemResult = item.getResult();
                    timeItemBp = item.getBp();
                    timeItemPlus = item.getPlus();
                }
                else {
                    timeItemPlus = null;
                    timeItemBp = null;
                    timeItemResult = null;
                    timeItemSelect = false;
                    timeItemColor = 0;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(timeItemSelect) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // selected items get #FAFAFA, others white
                cardLayoutBgColor = timeItemSelect ? 0xFFFAFAFA : 0xFFFFFFFF;
        }
        else {
            // These defaults are never written to views, because the writes below test the same
            // 0x9 mask.
            timeItemPlus = null;
            timeItemBp = null;
            timeItemResult = null;
            cardLayoutBgColor = 0;
            timeItemColor = 0;
        }
        int cardVisibleViewVISIBLE;
        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset cardVisible hides the
                // divider.
                boolean cardVisibleBoolean1OrCardVisibleBoolean8 = ViewDataBinding.safeUnbox(cardVisible);
            if((dirtyFlags & 0xaL) != 0) {
                if(cardVisibleBoolean1OrCardVisibleBoolean8) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // GONE rather than INVISIBLE, so the hidden divider also gives up its space.
                cardVisibleViewVISIBLE = cardVisibleBoolean1OrCardVisibleBoolean8 ? View.VISIBLE : View.GONE;
        }
        else {
            // This 0 is never applied, because the setVisibility call is guarded by the same 0xa
            // mask.
            cardVisibleViewVISIBLE = 0;
        }

            if ((dirtyFlags & 0x9L) != 0) {
                // The item's time goes into nameText, bp into valueText, plus into unitText and
                // result into tipText.
                TextViewBindingAdapter.setText(this.nameText, timeItemTime);
                this.cardLayout.setBackground(new ColorDrawable(cardLayoutBgColor));
                TextViewBindingAdapter.setText(this.valueText, timeItemBp);
                TextViewBindingAdapter.setText(this.unitText, timeItemPlus);
                TextViewBindingAdapter.setText(this.tipText, timeItemResult);
                // A color of 0 (from a null item) is fully transparent in ARGB, so the tip text
                // becomes invisible rather than black.
                this.tipText.setTextColor(timeItemColor);
            }
        // 0xc is the listener bit plus the invalidate bit. A null listener removes any earlier one
        // from the card.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the visibility bit plus the invalidate bit.
            this.dividerView.setVisibility(cardVisibleViewVISIBLE);
        }
    }
    // bits: 1 item, 2 cardVisible, 4 clickListener, 8 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Changing the listener sets only bit 0x4, so the texts and the divider are not redrawn on the
     * next pass.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable local fields, so no change can require a rebind.
        return false;
    }

}
