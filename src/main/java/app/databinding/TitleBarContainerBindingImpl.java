/*
 * Binds a container layout that includes the title bar layout and has a frame container, with no
 * variables of its own. Invalidation, the pending-work check and each binding pass all go through
 * to the included titleBar binding, so the parent and the child refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class TitleBarContainerBindingImpl extends ContainerTitleBarBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the include sits under the view at index 0, is named include_titlebar,
        // fills slot 1 and inflates R.layout.include_titlebar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_titlebar"}, new int[]{1}, new int[]{R.layout.include_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fg_container, 2);
    }

    public long mDirtyFlags = -1L;

    public final RelativeLayout root;

    public TitleBarContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private TitleBarContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the included binding, and its changes reach
        // onChangeInclude.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (RelativeLayoutBinding) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The unqualified root is the constructor parameter, which shadows the field set above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the full-invalidate bit; the child is invalidated as well, so its own
                // views are rebound.
                mDirtyFlags = 0x2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding has none.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude(fieldId);
        }
        return false;
    }
    public final boolean onChangeInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read because this layout sets nothing of its own;
        // the real work of the pass is the child binding's execution.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
