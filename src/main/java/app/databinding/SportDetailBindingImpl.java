/*
 * Concrete binding for the sport detail layout, whose root ConstraintLayout includes
 * common_sport_detail_item five times. Static tables tell mapBindings that slots 1-5 hold those
 * includes' bindings and slots 6-12 hold plain views found by id. The dirtyFlags word combines one
 * bit per item, set through onFieldChange, with one bit for this binding. invalidateAll,
 * executeBindings and hasPendingBindings each act on this binding first and then on items 1-5 in
 * order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class SportDetailBindingImpl extends SportDetailBinding {
    /**
     * Describes the includes: whose children they are, their layout names, their target slots and
     * their layout resources.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps plain view ids to slots 6-12, right after the include slots.
     */
    public static final SparseIntArray sportViewIds;

    /**
     * Bits 0x1 to 0x10 belong to items 1-5 and 0x20 to this binding. The starting value -1 sets
     * every bit until invalidateAll() runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Root view, cast from slot 0 and untagged in the constructor.
     */
    public final ConstraintLayout rootLayout;

    // Five included detail items in slots 1-5, plain views in the following slots
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 makes the includes children of the root. The i-th name, slot and resource
        // describe the same include, so item k lands in slot k.
        includedLayouts.setIncludes(0, new String[]{"common_sport_detail_item", "common_sport_detail_item", "common_sport_detail_item", "common_sport_detail_item", "common_sport_detail_item"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.common_sport_detail_item, R.layout.common_sport_detail_item, R.layout.common_sport_detail_item, R.layout.common_sport_detail_item, R.layout.common_sport_detail_item});
        sportViewIds = new SparseIntArray();
        sportViewIds.put(R.id.iv_back, 6);
        sportViewIds.put(R.id.iv_run, 7);
        sportViewIds.put(R.id.sport_type, 8);
        sportViewIds.put(R.id.sport_distance, 9);
        sportViewIds.put(R.id.tv_unit, 10);
        sportViewIds.put(R.id.sport_head, 11);
        sportViewIds.put(R.id.sport_time, 12);
    }

    public SportDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root in 0, the items in 1-5 and the views in 6-12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, sportViewIds));
    }

    private SportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 gives one field per item, ids 0-4, as handled in onFieldChange(int, Object,
        // int). Items are passed in reverse order, slot 5 first.
        super(bindingComponent, root, 5,  (AbstractIconTextBinding) bindings[5], (ImageView) bindings[6], (AppCompatImageView) bindings[7], (AbstractIconTextBinding) bindings[4], (AbstractIconTextBinding) bindings[3], (TextView) bindings[9], (AppCompatImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[8], (AbstractIconTextBinding) bindings[2], (AbstractIconTextBinding) bindings[1], (TextView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.sportDetailItem1.hasPendingBindings())
            return true;
        if (this.sportDetailItem2.hasPendingBindings())
            return true;
        if (this.sportDetailItem3.hasPendingBindings())
            return true;
        if (this.sportDetailItem4.hasPendingBindings())
            return true;
        if (this.sportDetailItem5.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is this binding's own bit. The assignment also clears item bits 0x1-0x10,
            // because the items are fully invalidated just below.
            this.dirtyFlags = 32L;
        }
        // All five items are reset before requestRebind() runs on this binding.
        this.sportDetailItem1.invalidateAll();
        this.sportDetailItem2.invalidateAll();
        this.sportDetailItem3.invalidateAll();
        this.sportDetailItem4.invalidateAll();
        this.sportDetailItem5.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared first, then executePendingBindings() is called on each item in order 1-5.
        executeBindingsOn(this.sportDetailItem1);
        executeBindingsOn(this.sportDetailItem2);
        executeBindingsOn(this.sportDetailItem3);
        executeBindingsOn(this.sportDetailItem4);
        executeBindingsOn(this.sportDetailItem5);
    }

    /**
     * When fieldId is 0, sets bit 0x1 for item 1 and reports the change. Any other fieldId leaves
     * the flags alone and returns false.
     */
    public final boolean onChangeDetailItem1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as item 1, but with bit 0x2.
     */
    public final boolean onChangeDetailItem2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as item 1, but with bit 0x4.
     */
    public final boolean onChangeDetailItem3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as item 1, but with bit 0x8.
     */
    public final boolean onChangeDetailItem4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as item 1, but with bit 0x10.
     */
    public final boolean onChangeDetailItem5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
                return true;
            }
        }
        return false;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailItem1(fieldId);
            case 1:
                return onChangeDetailItem2(fieldId);
            case 2:
                return onChangeDetailItem3(fieldId);
            case 3:
                return onChangeDetailItem4(fieldId);
            case 4:
                return onChangeDetailItem5(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
