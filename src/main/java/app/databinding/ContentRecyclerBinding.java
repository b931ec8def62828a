package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;

public class ContentRecyclerBinding extends UnitActivityBinding {
    public static final ViewDataBinding.e_2 includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final TitleBarWhiteSaveBinding includedTitleBar;
    public final LinearLayout mboundView0;

    static {
        // Three slots: 0 is the root linear layout, 1 the included title bar inside it, 2 the
        // recycler view found by id.
        includedLayouts = new ViewDataBinding.e_2(3);
        includedLayouts.a(0, new String[]{"include_titlebar_white_save"}, new int[]{1}, new int[]{R.layout.include_titlebar_white_save});
        sViewsWithIds = new SparseIntArray();
        ContentRecyclerBinding.sViewsWithIds.put(R.id.rv_view, 2);
    }

    public ContentRecyclerBinding(d.m.f_2 dataBindingComponent, final View view) {
        final Object[] array = ViewDataBinding.a(dataBindingComponent, view, 3, ContentRecyclerBinding.includedLayouts, ContentRecyclerBinding.sViewsWithIds);
        super(dataBindingComponent, view, 0, (RecyclerView)array[2]);
        // This value is overwritten by f() at the end of the constructor, which sets the flags to
        // 1.
        this.mDirtyFlags = -1L;
        this.includedTitleBar = (TitleBarWhiteSaveBinding)array[1];
        // 标记被包含的标题栏属于当前绑定
        if (this.includedTitleBar != null) {
            // Without this link the included title bar is not tied to this binding.
            this.includedTitleBar.n = this;
        }
        (this.mboundView0 = (LinearLayout)array[0]).setTag(null);
        view.setTag(R$id.dataBinding, this);
        this.f();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The included title bar is handled together with this binding, and e() also reports any
        // pending change in it.
        this.includedTitleBar.c();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedTitleBar.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void f() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.includedTitleBar.f();
        this.g();
    }

    @Override
    public boolean a(final int n, final Object o) {
        // Reports any variable id as accepted without storing the value.
        return true;
    }

    @Override
    public boolean a(final int n, final Object o, final int n2) {
        return false;
    }
}
