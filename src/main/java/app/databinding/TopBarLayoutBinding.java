/*
 * Concrete binding for a layout whose root is a QMUIWindowInsetLayout2 holding a top bar and two
 * LinearLayouts. The constructor maps four slots, passes the three inner views to
 * BpGuideActivityBinding and keeps the root itself. Nothing is bound from data, so the remaining
 * methods keep a single dirty bit that lets the library's rebind cycle run to completion.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class TopBarLayoutBinding extends BpGuideActivityBinding {

    /**
     * Maps resource ids to slots: 1 for the top bar, 2 for the top section and 3 for the bottom
     * section. These must match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 means a full invalidate is pending. The field is -1 until invalidateAll runs in the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull

   public final QMUIWindowInsetLayout2 rootLayout;
    static {
            sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
    }

    public TopBarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, found by tag, plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TopBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor (llBottom, llTop, topBar), which is why
        // slot 3 comes before slot 2.
        super(bindingComponent, root, 0
            ,(LinearLayout) bindings[3]
            ,(LinearLayout) bindings[2]
            ,(QMUITopBarLayout) bindings[1]
            );
        this.rootLayout = (QMUIWindowInsetLayout2) bindings[0];
        // Clears the marker tag mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil return this binding when asked with the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending bit.
            mDirtyFlags = 0;
        }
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
                // Setting 0x1 makes hasPendingBindings return true until the scheduled
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id, although this layout declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so a field change never calls for a rebind.
        return false;
    }
}
