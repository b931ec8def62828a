package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

public class SingleTextBinding extends PopDialDelBinding {
    public long mDirtyFlags;

    public SingleTextBinding(d.m.f_2 dataBindingComponent, final View view) {
        // A single slot with no includes and no id map; slot 0 becomes deleteText.
        super(dataBindingComponent, view, 0, (TextView)ViewDataBinding.a(dataBindingComponent, view, 1, null, null)[0]);
        // f() below overwrites this with 1.
        this.mDirtyFlags = -1L;
        this.deleteText.setTag(null);
        view.setTag(R$id.dataBinding, this);
        this.f();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void f() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.g();
    }

    @Override
    public boolean a(final int n, final Object o) {
        return true;
    }

    @Override
    public boolean a(final int n, final Object o, final int n2) {
        return false;
    }
}
