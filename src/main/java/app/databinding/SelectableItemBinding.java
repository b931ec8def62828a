/*
 * Binds a selectable blood pressure list row to three variables: a BpListItem, a selected flag and
 * a click listener. Each setter sets its own dirty bit (0x1, 0x2, 0x4) and requests a rebind, and
 * invalidateAll sets 0x8. executeBindings takes and clears the bits in one step. It then updates
 * only the views whose mask overlaps them: item text, background and result color under 0x9, the
 * divider under 0xa and the card's click listener under 0xc.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;


import bp.model.BpListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SelectableItemBinding extends ItemCardBindingBase {

  public SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // With a null id map, all six views are found by binding tags, and each one has its tag
    // cleared below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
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
    // Sets the full-invalidate bit 0x8, so the first executeBindings applies the item, selected
    // flag and listener together.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 3, 7 and 5 match the ids the setters pass to notifyPropertyChanged. Any other id returns
    // false. A value of the wrong type throws ClassCastException from the cast.
    if (3 == variableId) {
      setItem((BpListItem) variable);
    } else if (7 == variableId) {
      setSelected((Boolean) variable);
    } else if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the item, sets bit 0x1, notifies observers of property 3 and requests a rebind. The
   * next two setters do the same with bits 0x2 and 0x4 and property ids 7 and 5.
   */
  public void setItem(BpListItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  public void setSelected(Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x8. Every executeBindings mask includes that bit, so all
        // views are refreshed.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int itemResultColor = 0;
    java.lang.String itemResult = null;
    int itemSelectBackgroundColor = 0;
    java.lang.String itemTime = null;
    int safeUnboxSelectedViewVISIBLEViewGONE = 0;
    java.lang.String itemPlus = null;
    boolean itemSelect = false;
    java.lang.String itemBp = null;
    boolean selectedSafeUnboxSelected = false;
    // The flags are copied and cleared under one lock, so a setter called while views are updating
    // sets bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each field once, so the whole pass uses one consistent set of values.
    BpListItem item = mItem;
    Boolean selected = mSelected;
    View.OnClickListener clickListener = mClickListener;

    // 0x9 is the item bit or the full-invalidate bit. With a null item, the strings stay null,
    // itemSelect stays false and itemResultColor stays 0, so the card gets the unselected
    // background and tipText gets text color 0.
    if ((dirtyFlags & 0x9L) != 0) {
        if(item != null) {
            itemSelect = item.getSelect();
            itemTime = item.getTime();
            itemResultColor = item.getColor();
            itemResult = item.getResult();
            itemBp = item.getBp();
            itemPlus = item.getPlus();
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(itemSelect) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // selected items get a light grey (0xFFFAFAFA) background, others white
        itemSelectBackgroundColor = ((itemSelect) ? (-328966) : (-1));
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // safeUnbox turns a null Boolean into false, so a null selected flag hides the divider.
        selectedSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 0xaL) != 0) {
            if(selectedSafeUnboxSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Example: with selected TRUE and flags 0x2, 0x2 & 0xa is non-zero, so the divider becomes
        // VISIBLE. 0x2 & 0x9 is 0, so the item views are left as they are.
        safeUnboxSelectedViewVISIBLEViewGONE = ((selectedSafeUnboxSelected) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // text binding adapter: sets the string on the text view
        TextViewBindingAdapter.setText(this.nameText, itemTime);
        // A new ColorDrawable is built on each item or full rebind.
        this.cardLayout.setBackground(new ColorDrawable(itemSelectBackgroundColor));
        TextViewBindingAdapter.setText(this.valueText, itemBp);
        TextViewBindingAdapter.setText(this.unitText, itemPlus);
        TextViewBindingAdapter.setText(this.tipText, itemResult);
        this.tipText.setTextColor(itemResultColor);
    }
    // 0xc is the listener bit or the full-invalidate bit. The listener is passed on as given,
    // including null.
    if ((dirtyFlags & 0xcL) != 0) {
        this.cardLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.dividerView.setVisibility(safeUnboxSelectedViewVISIBLEViewGONE);
    }
  }
  /**
   * This holds the pending bits read by executeBindings. The constructor replaces the initial -1
   * with 0x8.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
