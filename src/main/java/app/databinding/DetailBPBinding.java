/*
 * Connects a scroll-view layout to the fields of BloodPressureDetailBinding; the layout's inner
 * ConstraintLayout holds two included layouts. It declares no variables, so its only binding work
 * is keeping the two includes current. onFieldChange() turns a whole-object change in observed
 * slot 0 or 1 into bit 0x1 or 0x2, and invalidateAll() sets 0x4 and invalidates both includes.
 * executeBindings() clears the bits and runs the pending bindings of headerBinding and
 * monthBinding, and hasPendingBindings() stays true while this object or either include has work
 * queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListBPTitleView;

public class DetailBPBinding extends BloodPressureDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 14 is the length of the bindings array, slots 0 to 13; the includes are registered
        // under slot 1, the inner ConstraintLayout, and fill slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"comm_time_select", "layout_empty"},
            new int[] {2, 3},
            new int[] { R.layout.comm_time_select,
                R.layout.layout_empty});
        // Views listed here are looked up by id; slots 0 to 3 have no entry, so mapBindings finds
        // the two layouts and the two includes without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.gl_line, 4);
        sViewsWithIds.put(R.id.card_content, 10);
        sViewsWithIds.put(R.id.data_view, 9);
        sViewsWithIds.put(R.id.card_list, 12);
        sViewsWithIds.put(R.id.tv_high_value, 5);
        sViewsWithIds.put(R.id.tv_high_name, 6);
        sViewsWithIds.put(R.id.tv_low_value, 7);
        sViewsWithIds.put(R.id.tv_low_name, 8);
        sViewsWithIds.put(R.id.tv_more_tip, 11);
    }
    public final NestedScrollView mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DetailBPBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root once and returns the filled slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private DetailBPBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is the time-select include and slot 1 is the empty-layout
        // include, as in the switch of onFieldChange(int, Object, int).
        super(bindingComponent, root, 2
                , (DetailContentView) bindings[10]
                , (DetailListBPTitleView) bindings[12]
                , (DataMonthView) bindings[9]
                , (Guideline) bindings[4]
                , (CommTimeSelectBinding) bindings[3]
                , (ImageTextPairBinding) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (View) bindings[13]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stored under the library's dataBinding tag id so this binding can later be recovered
        // from root itself.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers such as mDirtyFlags = all bits run right after super() returns, so
        // this call narrows the flags to 0x4 and queues a first pass for both includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this object's flags are read under the lock; the includes are asked after it is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include with queued work makes the whole binding pending, even when this object's
        // own flags are zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (monthBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is this binding's "all" bit. invalidateAll() is also run on both included bindings before
            // requestRebind().
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        monthBinding.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id although no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeSelectField(fieldId);
            case 1 :
                return onChangeEmptyLayoutField(fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyLayoutField(int fieldId) {
        // Only fieldId 0, a change to the whole observed object, sets bit 0x2; any other id
        // returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeSelectField(int fieldId) {
        // Same rule as the empty-layout handler, but for slot 0 and bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Own flags are cleared first, then executeBindingsOn() runs on both included bindings. No view of
        // this layout is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // headerBinding is run before monthBinding.
        executeBindingsOn(headerBinding);
        executeBindingsOn(monthBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
