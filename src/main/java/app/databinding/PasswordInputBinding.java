/*
 * Binds a password field and a confirm field to a UserTextViewModel in both directions.
 * executeBindings() copies textA into passwordInput and textB into confirmInput, registering each
 * ObservableField so that later changes return through onFieldChange() as dirty bits. The two
 * InverseBindingListeners copy typed text back into the same fields. The bits set by a change
 * decide which half of a pass runs, and the watchers are attached only on the full pass that
 * follows invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.login2.UserTextViewModel;

import com.health.yanhe.doctor.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PasswordInputBinding extends ActivitySetPasswordBinding {

    /**
     * Fires on each edit of passwordInput once attached in executeBindings(); with a null model or
     * a null textA, the typed text is not stored. Setting textA raises slot 1, bit 0x2, and a pass
     * writes the same text back, which TextViewBindingAdapter.setText skips when the text is
     * unchanged.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of passwordInput.setText(a)
            //         is passwordViewModel.textA.set(passwordInput's text)
            String passwordViewModelTextA = TextViewBindingAdapter.getTextString(passwordInput);
            UserTextViewModel passwordViewModel = mViewModel;
            if (passwordViewModel != null) {
                // passwordViewModel.textA
                ObservableField<String> passwordViewModelTextA2 = passwordViewModel.getTextA();
                if (passwordViewModelTextA2 != null) {
                    passwordViewModelTextA2.set(passwordViewModelTextA);
                }
            }
        }
    };
    /**
     * Mirror of passwordWatcher for confirmInput and textB; the write-back arrives through slot 0
     * and bit 0x1.
     */
    public InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of confirmInput.setText(a)
            //         is passwordViewModel.textB.set(confirmInput's text)
            String passwordViewModelTextB = TextViewBindingAdapter.getTextString(confirmInput);
            UserTextViewModel passwordViewModel = mViewModel;
            if (passwordViewModel != null) {
                // passwordViewModel.textB
                ObservableField<String> passwordViewModelTextB2 = passwordViewModel.getTextB();
                if (passwordViewModelTextB2 != null) {
                    passwordViewModelTextB2.set(passwordViewModelTextB);
                }
            }
        }
    };
    public final ConstraintLayout mboundView0;

    public PasswordInputBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 is the root, 1 and 2 are the two EditTexts, and 3 to 12 come from
        // viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexMap));
    }

    // Receives the views found by mapBindings
    private PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 is textB and slot 1 is textA, matching
        // updateRegistration in executeBindings() and the switch in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ToggleButton) bindings[6]
                , (android.widget.ToggleButton) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[7]
        );
        // The two inputs at slots 1 and 2 have no id entry, so their tags are cleared like the
        // root's.
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding under androidx.databinding.library.R.id.dataBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts from flag 0x8 alone, so the first executeBindings() pass reads both fields and attaches both
        // watchers.
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.iv_back, 3);
        viewIndexMap.put(R.id.pwd_tip, 11);
        viewIndexMap.put(R.id.showPassword_confirm, 9);
        viewIndexMap.put(R.id.view8, 7);
        viewIndexMap.put(R.id.tv_pwd_title, 5);
        viewIndexMap.put(R.id.v_confirm, 10);
        viewIndexMap.put(R.id.btn_complete_login, 12);
        viewIndexMap.put(R.id.tv_type_name, 4);
        viewIndexMap.put(R.id.showPassword, 6);
        viewIndexMap.put(R.id.tv_pwd_title_confirm, 8);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; a null variable passes the cast and clears the model, an
        // object of another type throws ClassCastException, and any other id returns false.
        if (9 == variableId) {
            setViewModel((UserTextViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must stay in step with updateRegistration(0, textB) and
        // updateRegistration(1, textA) in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmField(fieldId);
            case 1 :
                return onChangePasswordField(fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of textA in slot 1 sets bit 0x2; other field ids leave the flags alone
     * and return false.
     */
    public final boolean onChangePasswordField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of textB in slot 0 sets bit 0x1 under the same fieldId 0 rule.
     */
    public final boolean onChangeConfirmField(int fieldId) {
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
        // Flags are copied and zeroed in one locked step, so a change arriving during the pass
        // sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once; a setViewModel() during the pass sets 0x4 and schedules another
        // pass.
        UserTextViewModel passwordViewModel = mViewModel;
        androidx.databinding.ObservableField passwordViewModelTextA2 = null;
        androidx.databinding.ObservableField passwordViewModelTextB = null;
        java.lang.String passwordViewModelTextAJavaLangStringNull = null;
        java.lang.String passwordViewModelTextBJavaLangStringNull = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is textB (0x1), viewModel (0x4) and all (0x8); a lone textA change, dirty 0x2,
            // gives 0x2 & 0xd = 0, so textB is neither reread nor written.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read passwordViewModel.textB
                    passwordViewModelTextB = ((passwordViewModel != null) ? passwordViewModel.getTextB() : null);

                    // Registering again on each read keeps slot 0 pointed at the current model's
                    // textB after the model is replaced.
                    updateRegistration(0, passwordViewModelTextB);


                    if (passwordViewModelTextB != null) {
                        // read the value of passwordViewModel.textB
                        passwordViewModelTextBJavaLangStringNull = (java.lang.String) passwordViewModelTextB.get();
                    }
            }
            // 0xe is textA (0x2), viewModel and all; for dirty 0x2, 0x2 & 0xe = 0x2, so textA is
            // reread and registered in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read passwordViewModel.textA
                    passwordViewModelTextA2 = ((passwordViewModel != null) ? passwordViewModel.getTextA() : null);

                    updateRegistration(1, passwordViewModelTextA2);


                    if (passwordViewModelTextA2 != null) {
                        // read the value of passwordViewModel.textA
                        passwordViewModelTextAJavaLangStringNull = (java.lang.String) passwordViewModelTextA2.get();
                    }
            }
        }
        // Uses the same mask as the read, so passwordInput is written only when textA was read;
        // with a null model or field, the view is given null.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, passwordViewModelTextAJavaLangStringNull);
        }
        // Only bit 0x8, set by invalidateAll(), attaches the watchers; a model swap needs no
        // reattach because each watcher reads mViewModel when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, (androidx.databinding.InverseBindingListener)passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, (androidx.databinding.InverseBindingListener)confirmWatcher);
        }
        // confirmInput is written under the textB mask, after the watchers are attached.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.confirmInput, passwordViewModelTextBJavaLangStringNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Stores the new model, sets bit 0x4 so that both halves of the next pass run, and requests
     * that pass itself.
     */
    @Override
    public void setViewModel(UserTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings() reread and re-register both textA and textB against the
            // new model.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that property id 9 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): passwordViewModel.textB
        flag 1 (0x2L): passwordViewModel.textA
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all (initial binding)
    flag mapping end*/

}
