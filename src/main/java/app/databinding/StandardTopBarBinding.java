package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables and no observed fields. Its one dirty bit, 0x1, is set by invalidateAll() and
 * cleared by executeBindings().
 */
public class StandardTopBarBinding extends BpSelectStandardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root view, so the mapped ids start at slot 1.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.rv_standard, 2);
    }
    // views
    @NonNull
    public final QMUIWindowInsetLayout2 mboundView0;

    public StandardTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must be greater than the highest slot in sViewsWithIds, which is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the views of the layout, indexed as mapped above
    private StandardTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.airbnb.epoxy.EpoxyRecyclerView) bindings[2], (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]);
        this.mboundView0 = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        // The field initializer set all 64 dirty bits before this body ran. invalidateAll() replaces them with
        // 0x1.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }

    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
