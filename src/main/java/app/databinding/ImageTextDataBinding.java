/*
 * Binds a multi-root layout with two images and a date text. mapBindings reads three tagged views
 * from all roots, and the constructor casts them by slot into ImageTextBinding2, clears their tags
 * and tags every root with this binding. It has no variables, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageTextDataBinding extends ImageTextBinding2 {

    public ImageTextDataBinding(
            DataBindingComponent bindingComponent,
            @NonNull View[] roots
    ) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }

    private ImageTextDataBinding(
            DataBindingComponent bindingComponent,
            View[] roots,
            Object[] bindings
    ) {
        // Slot 0 becomes imageView1, slot 2 imageView2 and slot 1 tvDate. roots[0] is the binding
        // root, so an empty roots array throws here.
        super(bindingComponent, roots[0],
                0,
                (ImageView) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]
        );
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.tvDate.setTag(null);
        // Tags each root with this binding, so the binding can be found from any of them.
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

    public long mDirtyFlags = 0xffffffffffffffffL;

}
