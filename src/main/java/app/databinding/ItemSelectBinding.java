/*
 * Binds a selectable list row to a BpListItem using the same logic as ItemSelectAltBinding. Three
 * setters store the item, a divider-visibility Boolean and a click listener, mark one dirty bit
 * each and request a rebind. executeBindings copies and clears the bits and updates only the view
 * groups whose bits are set: item fields go to the texts, background and tip color; visibility
 * goes to the divider; the listener goes to the card. Bit 0x8, set by invalidateAll, is part of
 * every group's mask and forces all of them.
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

public class ItemSelectBinding extends ItemCardBindingBase {

    public ItemSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes and no id map are passed: all six views are found by binding tag in slots 0
        // to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TextView) bindings[4]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]
            ,(TextView) bindings[3]
            ,(View) bindings[5]
            );

        // After mapping, the marker tag is removed from each view so its tag slot is free again.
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
        // Any id other than 3, 7 or 5 leaves the fields untouched and returns false.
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
     * Accepts null, which later unboxes to false and sets the divider to GONE.
     */
    public void setCardVisible(@Nullable Boolean CardVisible) {
        this.mCardVisible = CardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property 7 is announced before the deferred rebind is requested, so back-to-back setters
        // can be handled by one pass.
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
                // Overwrites the per-variable bits with 0x8, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setItem(@Nullable BpListItem Item) {
        // The item is stored before its bit is raised, so the pass that bit triggers reads the new
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a setter racing with this pass raises a fresh
            // bit and schedules another pass instead of being lost.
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

        // 0x9 is the item bit plus the invalidate bit. For example, after setCardVisible alone the
        // flags are 0x2: this block is skipped, 0x2 & 0xa is non-zero so only the divider updates,
        // and 0x2 & 0xc is 0 so the listener stays.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean timeItemSelect;
                // A null item yields null texts, color 0 and select false, which clears the texts
                // and paints the row white.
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
            // These values only satisfy definite assignment; every write that uses them is behind
            // the same 0x9 test.
            timeItemPlus = null;
            timeItemBp = null;
            timeItemResult = null;
            cardLayoutBgColor = 0;
            timeItemColor = 0;
        }
        int cardVisibleViewVISIBLE;
        if ((dirtyFlags & 0xaL) != 0) {

                // A null Boolean unboxes to false, so the divider is hidden until a value is set.
                boolean cardVisibleBoolean1OrCardVisibleBoolean8 = ViewDataBinding.safeUnbox(cardVisible);
            if((dirtyFlags & 0xaL) != 0) {
                if(cardVisibleBoolean1OrCardVisibleBoolean8) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Selects VISIBLE for true and GONE for false, so a hidden divider takes no layout
                // space.
                cardVisibleViewVISIBLE = cardVisibleBoolean1OrCardVisibleBoolean8 ? View.VISIBLE : View.GONE;
        }
        else {
            // This placeholder is never applied, because setVisibility below is guarded by the
            // same 0xa mask.
            cardVisibleViewVISIBLE = 0;
        }

            if ((dirtyFlags & 0x9L) != 0) {
                // Time, bp, plus and result from the item fill nameText, valueText, unitText and
                // tipText in that order.
                TextViewBindingAdapter.setText(this.nameText, timeItemTime);
                this.cardLayout.setBackground(new ColorDrawable(cardLayoutBgColor));
                TextViewBindingAdapter.setText(this.valueText, timeItemBp);
                TextViewBindingAdapter.setText(this.unitText, timeItemPlus);
                TextViewBindingAdapter.setText(this.tipText, timeItemResult);
                // With color 0 the tip text is fully transparent, because 0 has a zero alpha
                // channel.
                this.tipText.setTextColor(timeItemColor);
            }
        // 0xc is the listener bit plus the invalidate bit. Passing null here detaches any earlier
        // listener.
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
     * Raises only bit 0x4, so the next pass touches the card's listener and nothing else.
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
        // With zero local fields there is never an observable change to react to.
        return false;
    }

}
