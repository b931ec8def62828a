package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListTitleView;

public class DetailWeekBinding2 extends DetailWeekBinding {
    public static final ViewDataBinding.e_2 includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final NestedScrollView mboundView0;
    public final ConstraintLayout mboundView1;

    static {
        // 11 slots; the time select and heat empty layouts are included inside view 1, at slots 2
        // and 3.
        includedLayouts = new ViewDataBinding.e_2(11);
        includedLayouts.a(1, new String[]{"comm_time_select", "layout_heat_empty"}, new int[]{2, 3}, new int[]{R.layout.comm_time_select, R.layout.layout_heat_empty});
        sViewsWithIds = new SparseIntArray();
        DetailWeekBinding2.sViewsWithIds.put(R.id.tv_high_value, 4);
        DetailWeekBinding2.sViewsWithIds.put(R.id.tv_high_value_unit, 5);
        DetailWeekBinding2.sViewsWithIds.put(R.id.tv_day_time, 6);
        DetailWeekBinding2.sViewsWithIds.put(R.id.data_view, 7);
        DetailWeekBinding2.sViewsWithIds.put(R.id.card_content, 8);
        DetailWeekBinding2.sViewsWithIds.put(R.id.card_list, 9);
        DetailWeekBinding2.sViewsWithIds.put(R.id.view, 10);
    }

    public DetailWeekBinding2(d.m.f_2 dataBindingComponent, final View view) {
        final Object[] array = ViewDataBinding.a(dataBindingComponent, view, 11, DetailWeekBinding2.includedLayouts, DetailWeekBinding2.sViewsWithIds);
        // The 2 matches the two included bindings that report through a(n, o, n2) as ids 0 and 1.
        super(dataBindingComponent, view, 2, (DetailContentSingleView)array[8], (DetailListTitleView)array[9], (DataWeekView)array[7], (HeatEmptyBinding)array[3], (TimeSelectBinding)array[2], (TextView)array[6], (TextView)array[4], (TextView)array[5], (android.view.View)array[10]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (NestedScrollView)array[0]).setTag(null);
        (this.mboundView1 = (ConstraintLayout)array[1]).setTag(null);
        view.setTag(R$id.dataBinding, this);
        this.f();
    }

    @Override
    public boolean a(final int n, final Object o, final int n2) {
        // Id 1 comes from the time select include, id 0 from the heat empty include; the casts are
        // unused and only n2 is checked.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final TimeSelectBinding timeSelectBinding = (TimeSelectBinding)o;
                return this.onWeekItemChanged(n2);
            }
            case 0: {
                final HeatEmptyBinding heatEmptyBinding = (HeatEmptyBinding)o;
                return this.onDayItemChanged(n2);
            }
        }
    }

    /**
     * Heat empty include changes: change id 0 sets bit 0x1; other ids return false and leave the
     * flags alone.
     */
    public final boolean onDayItemChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Time select include changes: change id 0 sets bit 0x2.
     */
    public final boolean onWeekItemChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Either include having pending work makes this binding report pending work.
        if (this.timeItem.e()) {
            return true;
        }
        if (this.heatEmpty.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void f() {
        synchronized (this) {
            // 4 lies above the include bits 0x1 and 0x2; f() is then passed on to both includes.
            this.mDirtyFlags = 4L;
        }
        this.timeItem.f();
        this.heatEmpty.f();
        this.g();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The includes are handled after this binding's own flags are reset to 0.
        this.timeItem.c();
        this.heatEmpty.c();
    }

    @Override
    public boolean a(final int n, final Object o) {
        return true;
    }
}
