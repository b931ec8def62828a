/*
 * Binds a layout that has several root views. mapBindings collects four tagged views from the
 * roots, and the private constructor casts them by slot into the superclass constructor, clears
 * their tags and marks every root with this binding. The binding has no variables, so a requested
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

public class CardGroupBinding extends CommTimeSelectBinding {

    public CardGroupBinding(
            DataBindingComponent bindingComponent,
            @NonNull View[] roots
    ) {
        // Four slots are requested. With no include table and no id table, they are filled from
        // the views' data-binding tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, null));
    }

    private CardGroupBinding(
            DataBindingComponent bindingComponent,
            View[] roots,
            Object[] bindings
    ) {
        // Slots 2 and 3 become the two groups, slot 0 the image and slot 1 the text view. roots[0]
        // is the binding root, so an empty roots array throws here.
        super(bindingComponent, roots[0],
                0,
                (Group) bindings[2],
                (Group) bindings[3],
                (AppCompatImageView) bindings[0],
                (TextView) bindings[1]
        );
        this.groupFirst.setTag(null);
        this.groupSecond.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        // setRootTag stores this binding on each root view, so the binding can be found from any
        // of them.
        setRootTag(roots);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the initializer runs right after the super constructor returns.
     * The closing invalidateAll then sets it to 0x1, so hasPendingBindings reports true until the
     * first executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
