/*
 * Binds an icon-and-title item layout. A two-entry table assigns the icon and title ids to slots 1
 * and 2, and mapBindings fills a three-slot array with the root at slot 0. The constructor passes
 * the icon and title to ImageTextBinding and keeps the root as rootLayout. There are no variables,
 * so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.doctor.R;

public class IconTitleItemBinding2 extends ImageTextBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_icon, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
    }


    public IconTitleItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private IconTitleItemBinding2(DataBindingComponent bindingComponent, View root2, Object[] views) {
        super(bindingComponent, root2, 0
                , (AppCompatImageView) views[1]
                , (TextView) views[2]
        );
        // The root is held only in this subclass, so it is cast and assigned after the superclass
        // call.
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // The binding is stored on the root under the library key, so the library can find it from
        // that view.
        root2.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final ConstraintLayout rootLayout;
}
