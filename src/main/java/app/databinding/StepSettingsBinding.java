/*
 * Binds a goal settings screen to a GoalViewModel, showing the step goal followed by a localized
 * unit in the title text. setViewModel, or setVariable with id 8, stores the model and marks bit
 * 0x2; executeBindings() then reads the model's ObservableInt step goal, registers it as local
 * field 0 and rebuilds the title. A later change to that ObservableInt reaches onFieldChange,
 * which marks bit 0x1, so the next pass rebuilds the text without a new model being set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

import app.ui.goal.GoalViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 the observed step goal changed, 0x2 a new view model, 0x4 full rebind from invalidateAll().
 * The 0x7 mask in executeBindings() reacts to any of them.
 */
public class StepSettingsBinding  extends GoalActivityBinding {

    public StepSettingsBinding(DataBindingComponent p_decorView, View p_root) {
        // Six slots: 0 is the root layout, 1 a text view without an id entry, and 2 to 5 the ids
        // in sViewsWithIds.
        this(p_decorView, p_root, ViewDataBinding.mapBindings(p_decorView, p_root, 6, null, sViewsWithIds));
    }

    private StepSettingsBinding(DataBindingComponent p_decorView, View p_root, Object[] p_bindings) {
        super(p_decorView, p_root, 1, (AppCompatImageView) p_bindings[5], (ImageView) p_bindings[2],
                (RelativeLayout) p_bindings[4], (TextView) p_bindings[1], (TextView) p_bindings[3]);
        rootLayout = (ConstraintLayout) p_bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        p_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long l_dirtyFlags;
        synchronized (this) {
            l_dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps bits set by a change during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        GoalViewModel vmViewModel0 = mViewModel;
        // With a null model the goal stays null and the text shows 0 before the unit; a goal of
        // 8000 gives "8000" followed by the step string.
        ObservableInt vmStepGoal1 = null;
        String titleTextStep2 = null;
        long dirtyStepGoal = l_dirtyFlags & 0x7L;

        if (dirtyStepGoal != 0) {
            if (vmViewModel0 != null) {
                // read vm.stepGoal
                vmStepGoal1 = vmViewModel0.getStepGoal();
            }
            // Local field index 0 is the step goal, and onFieldChange(int, Object, int) routes its changes to
            // onChangeViewModelStepCount. This call runs even when the view model is null.
            updateRegistration(0, vmStepGoal1);
            // step goal followed by the localized step unit
            titleTextStep2 = new StringBuilder().append(vmStepGoal1 != null ? vmStepGoal1.get() : 0)
                    .append(titleText.getResources().getString(R.string.step)).toString();
        }
        // batch finished
        if (dirtyStepGoal != 0) {
            // The title is written only when a bit in 0x7 was set, the same test that built the
            // text.
            TextViewBindingAdapter.setText(this.titleText, titleTextStep2);
        }

    }

    @Override
    public void setViewModel(GoalViewModel ViewModel) {
        // The model isn't compared with the old one, so setting the same model still rebinds.
        mViewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 8 is the same variable id handled in setVariable(int, Object).
        notifyPropertyChanged(8);

        super.requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the flags unchanged.
        if (8 == variableId) {
            setViewModel((app.ui.goal.GoalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    /**
     * Only fieldId 0, the whole-object change id, sets 0x1 and returns true; other property ids
     * are ignored.
     */
    public final boolean onChangeViewModelStepCount(int p_intValue0) {
        if (p_intValue0 == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object p_obj, int fieldId) {
        // Index 0 is the only local field, registered during the pass; other indexes return false.
        switch (index) {
            case 0 :
                return onChangeViewModelStepCount(fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the next pass rebuilds the title and registers the
            // step goal again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * All ones until the constructor's invalidateAll() sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 2 to 5, which are cast to the image, image, layout and text types
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back,2);
        sViewsWithIds.put(R.id.tv_title,3);
        sViewsWithIds.put(R.id.rl_step_settings,4);
        sViewsWithIds.put(R.id.iv_arrow,5);
    }

}
