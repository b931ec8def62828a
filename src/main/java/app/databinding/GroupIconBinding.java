/*
 * Binds a layout with several root views, made of two ConstraintLayout groups, an image and a text
 * view, to GroupPairBinding without any data. mapBindings walks all the roots into four slots
 * without an id table, and the private constructor casts them in the superclass's order and clears
 * each view's tag. setRootTag then tags every root with this binding, and invalidateAll() queues
 * one pass that only clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binding over several roots with no variables. Bit 0x1 from invalidateAll() is its only dirty state.
 */
public class GroupIconBinding extends GroupPairBinding {

    public GroupIconBinding(DataBindingComponent p_decorView, View[] p_root) {
        // Four slots with no includes or id table: 0 the image, 1 the text, 2 and 3 the two
        // groups.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 4, null, null));
    }

    private GroupIconBinding(DataBindingComponent p_decorView, View[] p_root, Object[] p_bindings) {
        // Only the first root is passed as the superclass root; setRootTag below still tags every
        // root.
        super(p_decorView, p_root[0], 0, (Group) p_bindings[2], (Group) p_bindings[3],
                (AppCompatImageView) p_bindings[0], (TextView) p_bindings[1]);
        detailContent.setTag(null);
        detailList.setTag(null);
        iconView.setTag(null);
        labelText.setTag(null);
        setRootTag(p_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object p_obj, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * All ones until the constructor's invalidateAll() sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
