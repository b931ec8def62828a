/*
 * Concrete two-way binding for the set-password layout. Model to view, executeBindings reads the
 * two ObservableField strings from the view model and writes them into the password fields. View
 * to model, two InverseBindingListeners write each field's current text back on every edit.
 * mDirtyFlags coordinates both directions: setViewModel, the field-change callbacks and
 * invalidateAll each set their own bit. executeBindings snapshots and clears those bits, then
 * updates only what they cover, and it installs the watchers only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.login2.UserTextViewModel;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binding: etPassword with viewModel.textA and etConfirmPassword with viewModel.textB.
 */
public class SetPwdBindingImpl extends SetPwdBinding {
  /**
   * Views with no binding expression map to slots 3 to 12. Slots 0 to 2 are the root and the two
   * password fields, which are marked in the layout for binding.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.iv_back, 3);
    viewIds.put(R.id.tv_type_name, 4);
    viewIds.put(R.id.tv_pwd_title, 5);
    viewIds.put(R.id.showPassword, 6);
    viewIds.put(R.id.view8, 7);
    viewIds.put(R.id.tv_pwd_title_confirm, 8);
    viewIds.put(R.id.showPassword_confirm, 9);
    viewIds.put(R.id.v_confirm, 10);
    viewIds.put(R.id.pwd_tip, 11);
    viewIds.put(R.id.btn_complete_login, 12);
  }
  // views
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x8.
   */
  public long mDirtyFlags = -1L;

  public SetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // 13 slots cover indices 0 to 12. No include table is passed because the layout has no
    // includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
  }
  private SetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: slot 0 for viewModel.textB and slot 1 for viewModel.textA, matching the
    // updateRegistration calls in executeBindings.
    super(bindingComponent, root, 2
        , (QMUIRoundButton) bindings[12]
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[11]
        , (ToggleButton) bindings[6]
        , (ToggleButton) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (View) bindings[10]
        , (View) bindings[7]
        );
    this.etPassword.setTag(null);
    this.etConfirmPassword.setTag(null);
    // Slot 0 is the root layout, which has no base-class field, so it is kept here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // invalidateAll sets 0x8, so the first executeBindings reads both fields and installs both
    // text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // 9 is the only variable id this class accepts. Any other id returns false to report that the
    // variable does not belong to this layout.
    if (9 == variableId) {
      setViewModel((UserTextViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserTextViewModel viewModel) {
    // The model is assigned before the bit is set and the rebind requested, so the pending pass
    // reads the new model. notifyPropertyChanged then informs listeners registered on this
    // binding.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 was registered with textB and slot 1 with textA, so the slot alone routes a
    // notification to the method that sets that field's bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPwdConfirm(fieldId);
      case 1 :
        return onChangeViewModelPwd(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelPwd(int fieldId) {
    // ObservableField.set reports changes with fieldId 0. So a new textA value sets 0x2 and
    // returns true, which asks the base class to schedule a rebind. Other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelPwdConfirm(int fieldId) {
    // Same rule for textB, which sets bit 0x1.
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
    // Flags are copied and cleared under the lock, so a change arriving while views update sets a
    // new bit and leads to another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> viewModelPwd = null;
    ObservableField<String> viewModelPwdConfirm = null;
    String viewModelPwdGet = null;
    String viewModelPwdConfirmGet = null;
    UserTextViewModel viewModel = mViewModel;

    // 0xf covers all four bits, so this block runs on any dirty state and only groups the two
    // reads below.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is textB (0x1), viewModel (0x4) and invalidate all (0x8), so the confirm value is
        // reread when its field, the model or everything changed. For example, after only
        // textA.set the flags are 0x2, 0x2 & 0xd is 0, and the confirm field is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel != null ? viewModel.textB : null
                viewModelPwdConfirm = (((viewModel) != (null)) ? (viewModel.getTextB()) : (null));
                // Re-registering slot 0 moves the change listener to the textB of the current
                // model.
                updateRegistration(0, viewModelPwdConfirm);

                // A null model or null field leaves the value null, and that null is what setText
                // receives.
                if (viewModelPwdConfirm != null) {
                    // read viewModel.textB.get()
                    viewModelPwdConfirmGet = viewModelPwdConfirm.get();
                }
        }
        // 0xe is textA (0x2), viewModel (0x4) and invalidate all (0x8), the same scheme as the
        // mask above but for the password field.
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel != null ? viewModel.textA : null
                viewModelPwd = (((viewModel) != (null)) ? (viewModel.getTextA()) : (null));
                // Re-registering slot 1 keeps the listener on the current model's textA.
                updateRegistration(1, viewModelPwd);

                if (viewModelPwd != null) {
                    // read viewModel.textA.get()
                    viewModelPwdGet = viewModelPwd.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // The adapter compares against the field's current text before changing it, so the watcher
        // writing the same value back into the model does not keep rewriting the field.
        TextViewBindingAdapter.setText(this.etPassword, viewModelPwdGet);
    }
    // Watchers are attached only on a full invalidate, which the constructor triggers, rather than
    // on every value change. The inverse listener is the only listener passed, so each text change
    // calls it.
    if ((dirtyFlags & 0x8L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordWatcher);
        TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, null, null, confirmWatcher);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelPwdConfirmGet);
    }
  }

  // writes the password field's text back into viewModel.textA
  public InverseBindingListener passwordWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the password field's text as a String. It writes nothing while the model or textA is
      // null.
      String textValue = TextViewBindingAdapter.getTextString(etPassword);
      UserTextViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> pwd = viewModel.getTextA();
        if (pwd != null) {
          // Setting textA fires slot 1's change path, which sets 0x2 and schedules a rebind of the
          // password field.
          pwd.set(textValue);
        }
      }
    }
  };

  // writes the confirm field's text back into viewModel.textB
  public InverseBindingListener confirmWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same write-back for the confirm field into textB, skipped the same way when the model or
      // textB is null.
      String textValue = TextViewBindingAdapter.getTextString(etConfirmPassword);
      UserTextViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> pwdConfirm = viewModel.getTextB();
        if (pwdConfirm != null) {
          pwdConfirm.set(textValue);
        }
      }
    }
  };
  /* flag mapping
      flag 0 (0x1L): viewModel.textB
      flag 1 (0x2L): viewModel.textA
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
