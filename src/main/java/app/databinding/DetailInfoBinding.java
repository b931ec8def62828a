/*
 * Binds a detail info layout spread over several roots. mapBindings fills an 8-slot array from all
 * roots in layout order, and the constructor passes each slot to DetailRecyclerBinding. It then
 * clears the plain tag on each view and tags every root with this binding. With no variables or
 * observed fields, the only state is the single dirty bit that invalidateAll() sets and
 * executeBindings() clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class DetailInfoBinding extends DetailRecyclerBinding {

    public DetailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, null, null));
    }

    // bindings holds the views of the layout, indexed in layout order
    private DetailInfoBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The binding root is roots[0]. Slot 0 is passed as the AppCompatImageView and slot 2 as
        // the ConstraintLayout, so the argument order differs from the slot order.
        super(bindingComponent, roots[0], 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
        , (com.health.yanhe.views.DetailRecylerViewNew) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
        this.root.setTag(null);
        this.ivIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        this.tvUnit.setTag(null);
        this.tvContent.setTag(null);
        this.tvTip.setTag(null);
        // Tags every root with this binding, so looking up the binding from any of them works.
        setRootTag(roots);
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
