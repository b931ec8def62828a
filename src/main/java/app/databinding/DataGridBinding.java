/*
 * Binds a data grid layout that has several root views. mapBindings walks all roots and fills a
 * 36-slot array in layout order, because no id table is given. The private constructor passes
 * slots 0 to 17 and 30 to 35 to BaseDataGridBinding, keeps slots 18 to 29 as the twelve TextView
 * fields declared here, and clears the plain tag on every bound view. With no variables or
 * observed fields, dirtyFlags is the only state: invalidateAll() sets 0x1 and schedules a rebind,
 * executeBindings() clears it, and hasPendingBindings() tests it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class DataGridBinding extends BaseDataGridBinding {

    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public DataGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size 36 must cover the highest slot read below, which is 35. A smaller size
        // would throw on bindings[35].
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 36, null, null));
    }

    // bindings holds the views of the layout, indexed in layout order
    private DataGridBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root. The superclass arguments follow that constructor's
        // order: slot 35 comes first as the RecyclerView, and slots 15 to 17 come between slots 6
        // and 7.
        super(bindingComponent, roots[0], 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[35]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.view.View) bindings[0]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        );
        // Field names do not follow slot numbers. mboundView1 reads slot 18, mboundView10 to
        // mboundView12 read slots 19 to 21, and mboundView2 to mboundView9 read slots 22 to 29.
        this.mboundView1 = (android.widget.TextView) bindings[18];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[19];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[20];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[21];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[22];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[23];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[24];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[25];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[26];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[27];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[28];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[29];
        this.mboundView9.setTag(null);
        // These fields belong to BaseDataGridBinding. Their plain tags are cleared here as well,
        // so no bound view keeps a tag value after mapping.
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        this.yUnit1.setTag(null);
        this.yUnit2.setTag(null);
        this.yUnit3.setTag(null);
        this.yUnit4.setTag(null);
        this.cellView1.setTag(null);
        this.cellView2.setTag(null);
        this.cellView3.setTag(null);
        this.cellView4.setTag(null);
        this.cellView5.setTag(null);
        this.cellView6.setTag(null);
        this.cellView7.setTag(null);
        this.cellView8.setTag(null);
        this.cellView9.setTag(null);
        this.cellView10.setTag(null);
        this.cellView11.setTag(null);
        this.cellView12.setTag(null);
        this.cellView13.setTag(null);
        this.cellView14.setTag(null);
        this.cellView15.setTag(null);
        this.cellView16.setTag(null);
        this.cellView17.setTag(null);
        this.cellView18.setTag(null);
        // setRootTag tags each root with this binding, so a lookup from any root finds it, not
        // only from roots[0].
        setRootTag(roots);
        // The field initializer set all bits first. invalidateAll() leaves only 0x1.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clears every bit without touching any view. After a rebind, hasPendingBindings()
                // returns false until invalidateAll() runs again.
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change id falls to default and nothing is marked
        // dirty.
        switch (localFieldId) {
            default:
                return false;
        }

    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
