/*
 * Concrete title bar binding over a RelativeLayout root holding a return icon, a title text and a
 * save text, all found by id and passed to the superclass in that order. There are no variables or
 * observed fields, so its flag only marks one empty pass. When another binding contains it, that
 * binding drives the pass through executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class TitleBarSaveBinding extends TitleBarWhiteSaveBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 come from these ids, and slot 0 is the root.
        TitleBarSaveBinding.sViewsWithIds.put(R.id.titlebar_iv_return, 1);
        TitleBarSaveBinding.sViewsWithIds.put(R.id.titlebar_tv_title, 2);
        TitleBarSaveBinding.sViewsWithIds.put(R.id.tv_save, 3);
    }

    public TitleBarSaveBinding(DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, TitleBarSaveBinding.sViewsWithIds));
    }

    private TitleBarSaveBinding(DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The four slots map in order to the root, the return icon, the title and the save text.
        super(dataBindingComponent, view, 0, (RelativeLayout)array[0], (ImageView)array[1], (TextView)array[2], (TextView)array[3]);
        // invalidateAll() at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1L;
        // The root is rootLayout, so its plain tag is cleared before the dataBinding key is set on
        // the same view.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, and a containing binding reaches this method through
            // executeBindingsOn.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing in the pass depends on which change happened.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
