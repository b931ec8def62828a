/*
 * Binds a password form: two EditTexts take their text from the view model's textA and textB
 * ObservableFields and write typed text back through two inverse listeners. Dirty bits 0 and 1
 * follow the two observables, bit 2 the view model and bit 3 a full rebind. executeBindings
 * re-reads a field only when its own bit, the view model bit or the full bit is set, and
 * re-registers it so later changes reach onFieldChange. The text watchers are attached only on a
 * full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binds viewModel.textA and viewModel.textB to the input fields in slots 1
 * and 2. Local field 0 observes confirmPassword and field 1 observes password.
 */
public class PasswordSetBinding extends ForceSetPasswordBindingBase  {

    /**
     * Slots 3 to 13 are assigned by id. Slot 0 is the scroll view, and slots 1 and 2 are the two
     * inputs, which have no entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.iv_back, 3);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_type_name, 4);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_security_tip, 5);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_pwd_title, 6);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.showPassword, 7);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.view8, 8);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.tv_pwd_title_confirm, 9);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.showPassword_confirm, 10);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.v_confirm, 11);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.pwd_tip, 12);
        sViewsWithIds.put(com.health.yanhe.doctor.R.id.btn_complete_login, 13);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        // Runs after the password field's text changes and copies that text into viewModel.textA.
        @Override
        public void onChange() {
            // Inverse of viewModel.textA.get()
            //         is viewModel.textA.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.login2.UserTextViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // When there is no view model, or no textA below, the typed text is dropped.
            if (viewModelJavaLangObjectNull) {


                // viewModel.textA != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel.textA
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

                viewModelPassword = viewModel.getTextA();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting textA notifies its observers, which include this binding through
                    // local field 1. Bit 1 is set and the next pass writes the same text back;
                    // TextViewBindingAdapter.setText skips the write when the text already
                    // matches.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for confirmPasswordInput into viewModel.textB. It is dropped when
     * either link is null.
     */
    public androidx.databinding.InverseBindingListener confirmListener = new androidx.databinding.InverseBindingListener() {
        // Follows the same order as the password listener: read the field, then the view model,
        // then textB, and give up at the first null.
        @Override
        public void onChange() {
            // Inverse of viewModel.textB.get()
            //         is viewModel.textB.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // localize variables for thread safety
            // viewModel.textB != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.textB
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.login2.UserTextViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPassword = viewModel.getTextB();

                // viewModel.textB != null
                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    // This change returns to the binding as local field 0, which sets bit 0.
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PasswordSetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are used: the scroll view at 0, the two inputs at 1 and 2, and the eleven
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PasswordSetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is for textB and field 1 for textA. The base parameters start with slot
        // 13, the button, then the two inputs, then the remaining slots out of order.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ToggleButton) bindings[7]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            );
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Tagging the root lets the library find this binding from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first pass therefore runs with bit 3 and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone falls inside every mask used in executeBindings: 0xf, 0xd, 0xe and
                // 0x8.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9 is handled; every other id returns false.
        boolean variableSet = true;
        // variable id 9: viewModel
        if (9 == variableId) {
            setViewModel((app.login2.UserTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.login2.UserTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes the next pass read both observables from the new view model and move
            // both registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePasswordConfirm(fieldId);
            case 1 :
                return onChangePassword(fieldId);
        }
        // Unknown local field ids are ignored.
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangePasswordConfirm(int fieldId) {
        // Any other field id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        app.login2.UserTextViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // Mask 0xf means any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0, 2 and 3: textB changed, the view model changed, or a full
            // rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textB
                        viewModelConfirmPassword = viewModel.getTextB();
                    }
                    // Registering even a null field matters. When the view model or its textB is
                    // null, the old registration is dropped, so the former field's changes no
                    // longer mark this binding.
                    updateRegistration(0, viewModelConfirmPassword);


                // A null field leaves the confirm text null.
                if (viewModelConfirmPassword != null) {
                    // read viewModel.textB.get()
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
            // Mask 0xe is bits 1, 2 and 3, the same cases for textA. Example: typing in the
            // confirm field sets textB and bit 0 comes back; 0x1 & 0xd is 1 but 0x1 & 0xe is 0, so
            // only the confirm input is refreshed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textA
                        viewModelPassword = viewModel.getTextA();
                    }
                    updateRegistration(1, viewModelPassword);


                // A null field leaves the password text null.
                if (viewModelPassword != null) {
                    // read viewModel.textA.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        // Only a full rebind attaches the watchers. A watcher set here stays in place until the
        // next full rebind replaces it, so it is not added again on each change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is given; the before, on and after hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmListener);
        }
        // Runs for the same cases as the textB read above, so the confirm input changes only when
        // textB or its source may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordGet);
        }
    }
    // bit 0: viewModel.textB, bit 1: viewModel.textA, bit 2: viewModel, bit 3: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
