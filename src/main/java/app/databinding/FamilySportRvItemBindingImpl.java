/*
 * Binds a list item layout that has no variables and no observed fields. The constructor stores
 * the mapped views, clears their binding tags and schedules one pass, and that pass only resets
 * the single dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for family_sport_rv_item. It has no variables, so a pass only clears its one dirty bit.
 */
public class FamilySportRvItemBindingImpl extends StepItemBindingBase {
    @NonNull
    private final ConstraintLayout mboundView0;

    public FamilySportRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by their binding tags: the root, both dividers and the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FamilySportRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; slots 1 and 2 become the dividers and slot
        // 3 the title text.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate each view, which leaves those tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.startDivider.setTag(null);
        this.endDivider.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll runs after this initializer and
     * narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
