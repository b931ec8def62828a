/*
 * Builds a ButtonContainerBinding that takes one variable, a click listener, and puts it on the
 * button. setVariable with id 5 or setClickListener stores the listener, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings later copies and clears the flags and applies the listener
 * when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class HomeTitleBindingImpl extends ButtonContainerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button in slot 1 is not in this map; mapBindings finds it by the tag the library
        // puts on views with binding expressions.
        sViewsWithIds.put(R.id.home_title, 2);
    }

    public HomeTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: container at 0, button at 1, title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HomeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container is slot 0, the root itself, so container and root are the same view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used only for lookup, leaving both views' tags free.
        this.button.setTag(null);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all. executeBindings treats it like a listener change, so the
                // button receives the current listener even if it is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the clickListener variable. Any other id is reported as not set.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener reaches the button only in executeBindings, after the scheduled rebind.
     * notifyPropertyChanged(5) lets observers of this binding see the change first.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during binding set new bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the value tested and applied is the same even if it is replaced
        // meanwhile.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both bits: flags of 0x1 after setClickListener or 0x2 after invalidateAll
        // both apply the listener, and 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
        flag mapping end*/
}
