/*
 * Supplies RecyclerContentBindingBase with a RecyclerView and eighteen plain views, v_0 to v_4 and
 * vv_0 to vv_12, all located by id under a ConstraintLayout root. Only the root is found without
 * an id, and only its tag is cleared. The flag word is the binding's whole state: invalidateAll()
 * sets bit 0x1 and asks for a rebind, and hasPendingBindings() stays true until executeBindings()
 * resets the word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

/**
 * Has no variables and no observed fields. executeBindings() only clears flags and never touches the views.
 */
public class RecyclerContentBinding extends RecyclerContentBindingBase {

    public final ConstraintLayout mboundView0;

    public RecyclerContentBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: slot 0 holds the root and slots 1 to 19 hold the ids in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndexMap));
    }

    // Receives the views found by mapBindings
    private RecyclerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: the RecyclerView at slot 19 comes first, then slots 1
        // to 7, then 16 to 18, then 8 to 15, so each cast must stay matched to its parameter
        // position in the base constructor.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so the library can look the binding up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // The order of the put calls does not matter; v_0 to v_4 take slots 1 to 5, vv_0 to vv_12
        // take 6 to 18, and rv_content takes 19.
        viewIndexMap.put(R.id.vv_9, 15);
        viewIndexMap.put(R.id.v_0, 1);
        viewIndexMap.put(R.id.vv_12, 18);
        viewIndexMap.put(R.id.v_2, 3);
        viewIndexMap.put(R.id.v_1, 2);
        viewIndexMap.put(R.id.vv_0, 6);
        viewIndexMap.put(R.id.vv_3, 9);
        viewIndexMap.put(R.id.vv_7, 13);
        viewIndexMap.put(R.id.v_3, 4);
        viewIndexMap.put(R.id.vv_2, 8);
        viewIndexMap.put(R.id.v_4, 5);
        viewIndexMap.put(R.id.rv_content, 19);
        viewIndexMap.put(R.id.vv_1, 7);
        viewIndexMap.put(R.id.vv_5, 11);
        viewIndexMap.put(R.id.vv_10, 16);
        viewIndexMap.put(R.id.vv_11, 17);
        viewIndexMap.put(R.id.vv_4, 10);
        viewIndexMap.put(R.id.vv_6, 12);
        viewIndexMap.put(R.id.vv_8, 14);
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits start value with one bit, which is enough to keep
            // hasPendingBindings() true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report is declined.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
