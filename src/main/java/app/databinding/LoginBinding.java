/*
 * Two-way binds a login form to a PhoneViewModel held in the handler variable. The remember
 * checkbox follows handler.checked, accountEdit follows handler.password, and passwordEdit follows
 * handler.account. Values reach the views in executeBindings(), which re-reads only the
 * observables whose dirty bits are set. They flow back through three InverseBindingListener fields
 * that write view state into the same observables. The bits are 0x1, 0x2 and 0x4 for the three
 * fields, 0x8 for a new handler and 0x10 for a full pass; setHandler() and onFieldChange() set
 * bits that the next pass reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class LoginBinding extends LoginActivityBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids fill slots 4–19; slots 0–3 are not in this table.
   */
  @Nullable public static final SparseIntArray viewIdKeys = new SparseIntArray();
  static {
    viewIdKeys.put(R.id.iv_back, 4);
    viewIdKeys.put(R.id.tv_login, 5);
    viewIdKeys.put(R.id.tv_company, 6);
    viewIdKeys.put(R.id.tv_phone, 7);
    viewIdKeys.put(R.id.tv_country, 8);
    viewIdKeys.put(R.id.iv_country, 9);
    viewIdKeys.put(R.id.btn_delete, 10);
    viewIdKeys.put(R.id.v_phone_line, 11);
    viewIdKeys.put(R.id.tv_code, 12);
    viewIdKeys.put(R.id.v_code, 13);
    viewIdKeys.put(R.id.tv_agree, 14);
    viewIdKeys.put(R.id.tv_protocol, 15);
    viewIdKeys.put(R.id.bt_code, 16);
    viewIdKeys.put(R.id.btn_login, 17);
    viewIdKeys.put(R.id.tv_email_register, 18);
    viewIdKeys.put(R.id.tv_accont_password_login, 19);
  }
  // views
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  // Inverse Binding Event Handlers
    // Writes the checkbox state back into handler.checked
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean handlerCheckedRememberCheckBox = rememberCheckBox.isChecked();
            // handler
            app.login2.PhoneViewModel handler = mHandler;
            // handler != null
            boolean handlerJavaLangObjectNull = (handler) != (null);
            // If no handler is set, or its checked field is null, the user's change is dropped and
            // stays only in the view.
            if (handlerJavaLangObjectNull) {
                // handler.checked != null
                boolean handlerCheckedJavaLangObjectNull = (handler.checked) != (null);
                if (handlerCheckedJavaLangObjectNull) {
                    // set() makes handler.checked notify. With local field 2 registered on it,
                    // onChangeHandlerChecked() marks 0x4, and the next pass writes the value back
                    // to the checkbox.
                    handler.checked.set(((boolean) (handlerCheckedRememberCheckBox)));
                }
            }
        }
    };
    // Writes the text of accountEdit back into handler.password
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String accountEditGetValue = TextViewBindingAdapter.getTextString(accountEdit);
            // handler
            app.login2.PhoneViewModel handler = mHandler;
            // handler != null
            boolean handlerJavaLangObjectNull = (handler) != (null);
            // As with the checkbox listener, the text is dropped when handler or handler.password
            // is null.
            if (handlerJavaLangObjectNull) {
                // handler.password != null
                boolean handlerPasswordJavaLangObjectNull = (handler.password) != (null);
                if (handlerPasswordJavaLangObjectNull) {
                    // The write marks bit 0x1 through onChangeHandlerPassword(). On the next pass,
                    // setText finds the same text already shown and leaves the view untouched, so
                    // typing does not loop.
                    handler.password.set(((java.lang.String) (accountEditGetValue)));
                }
            }
        }
    };
    // Writes the text of passwordEdit back into handler.account
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String passwordEditGetValue = TextViewBindingAdapter.getTextString(passwordEdit);
            // handler
            app.login2.PhoneViewModel handler = mHandler;
            // handler != null
            boolean handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                // handler.account != null
                boolean handlerAccountJavaLangObjectNull = (handler.account) != (null);
                if (handlerAccountJavaLangObjectNull) {
                    handler.account.set(((java.lang.String) (passwordEditGetValue)));
                }
            }
        }
    };
  // Dirty flag
  public  long mDirtyFlags = -1L;

  public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots: the 16 ids in viewIdKeys plus slots 0–3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, viewIdKeys));
  }
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the watched-field count: one local field each for handler.password, handler.account and
    // handler.checked.
    super(bindingComponent, root, 3
        , (QMUIRoundButton) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
        , (QMUIRoundButton) bindings[17]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[11]
        );
    this.rememberCheckBox.setTag(null);
    this.accountEdit.setTag(null);
    this.passwordEdit.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Registers this binding on the root view under the library's dataBinding tag.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Setting only 0x10 is enough for a full pass. Every mask in executeBindings() (0x1f, 0x19, 0x1a,
            // 0x1c) includes it.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the id of the "handler" variable
    if (6 == variableId) {
      // A value that is not a PhoneViewModel throws ClassCastException here; null is accepted and
      // clears the handler.
      setHandler((app.login2.PhoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable app.login2.PhoneViewModel Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // 0x8 lies inside the masks 0x19, 0x1a and 0x1c, so a new handler makes the next pass
      // re-read all three fields. It is not part of 0x10, so the listeners are not attached again.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the first argument of updateRegistration in executeBindings(): 0 password, 1 account,
    // 2 checked.
    switch (localFieldId) {
      case 0 :
        return onChangeHandlerPassword(fieldId);
      case 1 :
        return onChangeHandlerAccount(fieldId);
      case 2 :
        return onChangeHandlerChecked(fieldId);
    }
    return false;
  }
  public final boolean onChangeHandlerChecked(int fieldId) {
    // Only fieldId 0 counts; other ids return false and leave mDirtyFlags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHandlerPassword(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHandlerAccount(int fieldId) {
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
    // The flags are copied and cleared under the lock, so a change that lands during this pass
    // sets fresh bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    java.lang.String handlerPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.String> handlerPassword = null;
    boolean handlerCheckedGet = false;
    androidx.databinding.ObservableField<java.lang.String> handlerAccount = null;
    app.login2.PhoneViewModel handler = mHandler;
    java.lang.String handlerAccountGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> handlerChecked = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 combines password 0x1, handler 0x8 and full pass 0x10. For example, if only 0x2 is
        // set, 0x2 & 0x19 = 0, so the password is not re-read.
        if ((dirtyFlags & 0x19L) != 0) {

                if (handler != null) {
                    // read handler.password
                    handlerPassword = handler.password;
                }
                // Re-points local field 0 at the current password observable. When handler is null
                // it is given null, so changes from an earlier handler no longer reach
                // onFieldChange().
                updateRegistration(0, handlerPassword);


                if (handlerPassword != null) {
                    // read handler.password.get()
                    handlerPasswordGet = handlerPassword.get();
                }
        }
        // 0x1a adds the account bit 0x2 to the handler and full-pass bits.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (handler != null) {
                    // read handler.account
                    handlerAccount = handler.account;
                }
                updateRegistration(1, handlerAccount);


                if (handlerAccount != null) {
                    // read handler.account.get()
                    handlerAccountGet = handlerAccount.get();
                }
        }
        // 0x1c does the same with the checked bit 0x4.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (handler != null) {
                    // read handler.checked
                    handlerChecked = handler.checked;
                }
                updateRegistration(2, handlerChecked);


                // read handler.checked.get()
                handlerCheckedGet = ViewDataBinding.safeUnbox(handlerChecked != null ? handlerChecked.get() : null);
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, handlerCheckedGet);
    }
    // The listeners are attached only when 0x10 is set, which invalidateAll() sets.
    if ((dirtyFlags & 0x10L) != 0) {

        // Only the inverse listener is passed, with null for the plain change listener, so user
        // clicks flow back to the handler through checkedListener.
        CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, checkedListener);
        // Here and below, only the attribute-changed slot of the text watcher is filled, so every
        // text edit calls the matching inverse listener.
        TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, firstTextListener);
        TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, secondTextListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // handlerPasswordGet may be null, as when handler is null; setText then leaves an already
        // empty field unchanged.
        TextViewBindingAdapter.setText(this.accountEdit, handlerPasswordGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        TextViewBindingAdapter.setText(this.passwordEdit, handlerAccountGet);
    }
  }
}
