/*
 * Binds one BpStandard and a click handler to a row. Each setter stores its value, sets a dirty
 * bit and requests a rebind; executeBindings later copies the item's selection, title and image,
 * and the handler, into the views. Bit 0x1 marks the handler, 0x2 the item and 0x4 a full
 * invalidate. Each view update checks only the bits it depends on, and all flag access is done
 * under the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bp.model.BpStandard;

import com.health.yanhe.doctor.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChooseItemDataBinding extends ChooseItemBinding {

    public ChooseItemDataBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Slots come from the views' data-binding tags: container at 0, title at 1, icon at 2 and
        // the second icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ChooseItemDataBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root,
                0,
                (AppCompatImageView) bindings[2],
                (TextView) bindings[1]
        );
        this.icon.setTag(null);
        // container and icon2 exist only in this subclass, so they are assigned after the
        // superclass stores icon and titleView.
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.icon2 = (AppCompatImageView) bindings[3];
        this.icon2.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The invalidate bit is part of both masks, 0x6 for the item and 0x5 for the handler,
            // so the next pass refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // binding variable ids: 5 is the click handler, 4 the item
        boolean variableSet = true;
        if (5 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (4 == variableId) {
            setItem((BpStandard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the 0x5 branch of executeBindings reacts to this bit. It re-sets the container's
     * listener, so passing null removes the click listener.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass rerun the 0x6 branch, which reads the item's select, title and
     * image.
     */
    public void setItem(@Nullable BpStandard item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter that runs after
            // this point leaves its bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        BpStandard item = mItem;

        boolean itemSelect = false;
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable icon2BackgroundDrawable = null;
        android.graphics.drawable.Drawable iconBackgroundDrawable = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item the defaults stay: not selected, no title, no second drawable. The
            // row then shows the unselected icon and clears icon2's background.
            if (item != null) {
                // item select
                itemSelect = item.getSelect();
                // item title
                itemTitle = item.getTitle();
                // item image
                icon2BackgroundDrawable = item.getImage();
            }


            if ((dirtyFlags & 0x6L) != 0) {
                if (itemSelect) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: setItem with select true leaves flags at 0x2, and 0x2 & 0x6 is nonzero, so
            // icon gets icon_choose_sel. With select false it gets icon_choose_nor.
            iconBackgroundDrawable = icon.getContext().getDrawable(itemSelect ? R.drawable.icon_choose_sel : R.drawable.icon_choose_nor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setBackground(iconBackgroundDrawable);
            this.icon2.setBackground(icon2BackgroundDrawable);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // Example: after only setClickHandler the flags are 0x1. Since 0x1 & 0x6 is zero, the
        // icons and text are left alone, while 0x1 & 0x5 is nonzero, so the listener is set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * The all-ones initializer is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon2;
}
