/*
 * Concrete binding for the divider layout. The static viewIds table gives four plain views and a
 * text view slots 1-5, and mapBindings fills a 6-slot array. The constructor passes the views to
 * SimpleDividerBinding, tags the root with this binding and marks itself dirty. A rebind binds no
 * expressions and only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class SimpleDividerBindingImpl extends SimpleDividerBinding {

    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll() lowers it to 1.
     */
    public long dirtyFlags = -1L;

    // Slot of each view in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.v_0, 1);
        sparseIntArray.put(R.id.v_1, 2);
        sparseIntArray.put(R.id.v_2, 3);
        sparseIntArray.put(R.id.v_3, 4);
        sparseIntArray.put(R.id.tv_0, 5);
    }

    public SimpleDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in slot 0 and the five mapped ids in slots 1-5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private SimpleDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be that type or the cast
        // throws.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[5], (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]);
        this.rootLayout.setTag((Object) null);
        // The keyed tag lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears every bit, because nothing else is bound.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // False only between executeBindings() and the next invalidateAll().
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 before requestRebind() runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing here triggers a rebind.
        return false;
    }
}
