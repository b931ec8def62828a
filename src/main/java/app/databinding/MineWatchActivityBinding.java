/*
 * Binds the watch settings layout. A table gives seven view ids the slots 1 to 7, and mapBindings
 * fills an eight-slot array with the scroll view root at slot 0. The constructor hands the slots
 * by position to MineWatchBinding and keeps the root itself. No variables exist, so a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.doctor.R;

public class MineWatchActivityBinding extends MineWatchBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Example: the view with id iv_back lands in slot 1 and is passed as the third superclass
        // argument, ivBack.
        VIEW_IDS.put(R.id.iv_back, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.imageView16, 3);
        VIEW_IDS.put(R.id.iv_watch_dial, 4);
        VIEW_IDS.put(R.id.tv_watch_version, 5);
        VIEW_IDS.put(R.id.tv_battery, 6);
        VIEW_IDS.put(R.id.gv_view, 7);
    }


    public MineWatchActivityBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private MineWatchActivityBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // gvView takes slot 7, imageView16 slot 3 and ivWatchDial slot 4. The three TextView
        // arguments share a type, so only their position decides which parameter each one fills.
        super(bindingComponent, root,
                0,
                (GridView) bindings[7],
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (AppCompatImageView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[5]
        );
        // The root is kept here because MineWatchBinding has no field for it.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
     * Starts all-ones; the constructor's invalidateAll sets it to 0x1, which keeps
     * hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final NestedScrollView scrollView;
}
