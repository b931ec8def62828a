/*
 * Keeps the account login screen in sync with an AccountViewModel in both directions.
 * executeBindings reads the model's account, checked and password fields into the two EditTexts
 * and the agree CheckBox. It registers each field, so a later set on that field calls
 * onFieldChange, which marks a dirty bit and asks for another pass. The three inverse listeners
 * are attached on the full-invalidate pass and write user edits back into the same fields.
 * mDirtyFlags is the state these paths share, and the code only touches it under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.login2.AccountViewModel;
import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class AccountPasswordLoginBindingImpl extends ActivityAccountPasswordLoginBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_type_name, 5);
        sViewsWithIds.put(R.id.tv_login_tip, 6);
        sViewsWithIds.put(R.id.v_line_account, 7);
        sViewsWithIds.put(R.id.tv_password_tip, 8);
        sViewsWithIds.put(R.id.v_line_password, 9);
        sViewsWithIds.put(R.id.tv_agree, 10);
        sViewsWithIds.put(R.id.tv_protocol, 11);
        sViewsWithIds.put(R.id.showPassword, 12);
        sViewsWithIds.put(R.id.btn_login, 13);
        sViewsWithIds.put(R.id.tv_mms_login, 14);
        sViewsWithIds.put(R.id.tv_forget_password, 15);
        sViewsWithIds.put(R.id.tv_change_toCode, 16);
    }

    public long mDirtyFlags = -1L;

    public final NestedScrollView scrollView;

    public AccountPasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private AccountPasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch, matching registration slots 0
        // to 2 for account, checked and password. Views are passed in the base constructor's
        // parameter order; for example bindings[13], the btn_login view, becomes btnLogin.
        super(bindingComponent, root, 3, (QMUIRoundButton) bindings[13], (CheckBox) bindings[3], (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[4], (ToggleButton) bindings[12], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[5], (View) bindings[7], (View) bindings[9]);
        this.checkBoxAgree.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find the binding from the view;
        // invalidateAll then schedules the first full pass.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Sets only flag 4, but every block in executeBindings also tests that bit, so the next
        // pass re-reads all three fields and re-attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 account, 1 checked,
        // 2 password.
        switch (localFieldId) {
            case 0 :
                return onChangeAccount(fieldId);
            case 1 :
                return onChangeAgree(fieldId);
            case 2 :
                return onChangePassword(fieldId);
        }
        return false;
    }
    public final boolean onChangeAccount(int fieldId) {
        // ObservableField sends fieldId 0 on set, meaning the whole value changed. Only then is
        // the bit set and true returned, and a true result makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAgree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AccountViewModel ViewModel) {
        // Flag 3 makes the next pass re-read all three fields from the new model and move the
        // registrations off the old model's fields. notifyPropertyChanged(1) tells observers of
        // this binding that the variable changed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives while views
        // are being set marks a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelAccountGet = null;
        String ViewModelPasswordGet = null;
        boolean ViewModelCheckedGet = false;
        AccountViewModel ViewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers the account, view model and full-invalidate bits. After setViewModel
            // leaves 0x8, 0x8 & 0x19 is non-zero, so the account text is re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> ViewModelAccount = null;
                if (ViewModel != null) {
                    ViewModelAccount = ViewModel.account;
                }
                // Moves registration slot 0 onto the current field and drops any listener on a
                // previous model's field. With no view model, null is registered and the text
                // stays null.
                updateRegistration(0, ViewModelAccount);
                if (ViewModelAccount != null) {
                    ViewModelAccountGet = ViewModelAccount.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Boolean> ViewModelChecked = null;
                if (ViewModel != null) {
                    ViewModelChecked = ViewModel.checked;
                }
                updateRegistration(1, ViewModelChecked);
                // safeUnbox turns a missing field or a null value into false, so the box is shown
                // unchecked.
                ViewModelCheckedGet = ViewDataBinding.safeUnbox(ViewModelChecked != null ? ViewModelChecked.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> ViewModelPassword = null;
                if (ViewModel != null) {
                    ViewModelPassword = ViewModel.password;
                }
                updateRegistration(2, ViewModelPassword);
                if (ViewModelPassword != null) {
                    ViewModelPasswordGet = ViewModelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxAgree, ViewModelCheckedGet);
        }
        // Listeners are attached only on the full-invalidate pass, not on every field change.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBoxAgree, null, agreeCheckBoxListener);
            TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, accountTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordTextListener);
        }
        // setText leaves the EditText alone when its text already matches, so the value that
        // accountTextListener echoes back does not rewrite the field.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, ViewModelAccountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, ViewModelPasswordGet);
        }
    }
    // Listener Stub Implementations: write view changes back to the view model
    public InverseBindingListener agreeCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange()  {
            boolean callbackArg_0 = checkBoxAgree.isChecked();
            AccountViewModel ViewModel = viewModel;
            // With no view model, or no checked field, the user's toggle is not written anywhere.
            if (ViewModel != null) {
                ObservableField<Boolean> ViewModelChecked = ViewModel.checked;
                if (ViewModelChecked != null) {
                    // Setting the field notifies this binding through slot 1, so the next pass
                    // writes the value back; setChecked skips it because the box already matches.
                    ViewModelChecked.set(Boolean.valueOf(callbackArg_0));
                }
            }
        }
    };
    public InverseBindingListener accountTextListener = new InverseBindingListener() {
        @Override
        public void onChange()  {
            // getTextString gives the EditText's current text as a String; a missing view model or
            // field drops the edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            AccountViewModel ViewModel = viewModel;
            if (ViewModel != null) {
                ObservableField<String> ViewModelAccount = ViewModel.account;
                if (ViewModelAccount != null) {
                    ViewModelAccount.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange()  {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            AccountViewModel ViewModel = viewModel;
            if (ViewModel != null) {
                ObservableField<String> ViewModelPassword = ViewModel.password;
                if (ViewModelPassword != null) {
                    ViewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.checked
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
