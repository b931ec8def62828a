/*
 * Binds a layout whose LinearLayout root holds an included title bar and a RecyclerView, and hands
 * the RecyclerView to the superclass. The constructor maps the view tree into three slots, adopts
 * the title bar binding as a contained child and tags the root with this binding. No variables are
 * bound, so the dirty flag only records that a pass is due. Every invalidate, pending check and
 * execute step is passed on to the title bar binding, so the two are refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class ContentRecyclerBinding extends UnitActivityBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final TitleBarWhiteSaveBinding includedTitleBar;
    public final LinearLayout mboundView0;

    static {
        // Three slots: 0 is the root, 1 is the included title bar binding placed under slot 0, and
        // 2 is the view found by the rv_view id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"include_titlebar_white_save"}, new int[]{1}, new int[]{R.layout.include_titlebar_white_save});
        sViewsWithIds = new SparseIntArray();
        ContentRecyclerBinding.sViewsWithIds.put(R.id.rv_view, 2);
    }

    public ContentRecyclerBinding(DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts from by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ContentRecyclerBinding.includedLayouts, ContentRecyclerBinding.sViewsWithIds));
    }

    private ContentRecyclerBinding(DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 0 says this binding observes no fields, which is why onFieldChange(n, o, n2) always
        // returns false.
        super(dataBindingComponent, view, 0, (RecyclerView)array[2]);
        // This value is overwritten by invalidateAll() at the end of the constructor, which sets the flags to
        // 1.
        this.mDirtyFlags = -1L;
        this.includedTitleBar = (TitleBarWhiteSaveBinding)array[1];
        // 标记被包含的标题栏属于当前绑定
        if (this.includedTitleBar != null) {
            // As a contained binding, the title bar sends its rebind requests through this binding
            // instead of scheduling them itself.
            setContainedBinding(this.includedTitleBar);
        }
        (this.mboundView0 = (LinearLayout)array[0]).setTag(null);
        // Stores this binding under the library's dataBinding key so it can be found again from
        // the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before any work, so a change that arrives during
            // the pass sets it again and is not lost.
            this.mDirtyFlags = 0L;
        }
        // The included title bar is handled together with this binding, and hasPendingBindings() also reports any
        // pending change in it.
        executeBindingsOn(this.includedTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.includedTitleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
