/*
 * Binds a report layout that inflates to more than one top-level view. mapBindings scans every
 * root into 21 slots: 17 go to ReportBaseBinding and four text views stay here. No data is bound,
 * so the dirty flag exists only to let the library's rebind cycle finish.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ReportBinding extends ReportBaseBinding {
    /**
     * 0x1 means a full invalidate is pending. The value is -1 until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull

   public final TextView tvMin;
    @NonNull

   public final TextView tvMax;
    @NonNull

   public final TextView tvAverage;
    @NonNull

   public final TextView tvCount;

    public ReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The roots array is passed so that mapBindings searches each top-level view. All views
        // are found by tag, since no id map is given.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 21, null, null));
    }
    private ReportBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base receives roots[0] as its root. Slots 0 to 9 and 14 to 20 are handed over here
        // and slots 10 to 13 are kept below, so each of the 21 slots is used exactly once.
        super(bindingComponent, roots[0], 0
            ,(RecyclerView) bindings[19]
            ,(TextView) bindings[14]
            ,(TextView) bindings[15]
            ,(TextView) bindings[16]
            ,(TextView) bindings[17]
            ,(TextView) bindings[18]
            ,(View) bindings[0]
            ,(View) bindings[1]
            ,(View) bindings[2]
            ,(View) bindings[3]
            ,(View) bindings[4]
            ,(View) bindings[20]
            ,(View) bindings[5]
            ,(View) bindings[6]
            ,(View) bindings[7]
            ,(View) bindings[8]
            ,(View) bindings[9]
            );
        this.tvMin = (TextView) bindings[10];
        // Each mapped view has its marker tag cleared, leaving its tag free for other uses.
        this.tvMin.setTag(null);
        this.tvMax = (TextView) bindings[11];
        this.tvMax.setTag(null);
        this.tvAverage = (TextView) bindings[12];
        this.tvAverage.setTag(null);
        this.tvCount = (TextView) bindings[13];
        this.tvCount.setTag(null);
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        this.yUnit1.setTag(null);
        this.yUnit2.setTag(null);
        this.yUnit3.setTag(null);
        this.yUnit4.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        this.cardFive.setTag(null);
        this.cardSix.setTag(null);
        this.cardSeven.setTag(null);
        this.cardEight.setTag(null);
        this.cardNine.setTag(null);
        this.cardTen.setTag(null);
        this.cardEleven.setTag(null);
        // Tags every root with this binding, not just the first, so a lookup from any root finds
        // it.
        setRootTag(roots);
        // Called last so the first rebind is requested only after all views are assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id is reported as set and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
