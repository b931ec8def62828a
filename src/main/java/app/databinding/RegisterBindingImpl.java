/*
 * Two-way binds the email registration form to an EmailViewModel. Each inverse listener copies a
 * view's value into one model field. executeBindings reads those fields back into the views and,
 * through updateRegistration, observes them under local ids 0 to 2. A field change reaches
 * onFieldChange, which sets that field's dirty bit, and the next executeBindings pass applies only
 * the views that bit selects. setViewModel and invalidateAll set the broader bits 0x8 and 0x10,
 * which all three masks include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.login2.EmailViewModel;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class RegisterBindingImpl
  extends EmailRegisterBinding
{
  public static final SparseIntArray REGISTER_IDS = new SparseIntArray();
  /**
   * Copies the checkbox state into model.checked. When there is no view model or no checked field,
   * the change is dropped.
   */
  public InverseBindingListener cbAgreeandroidCheckedAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      boolean isChecked = cbAgree.isChecked();
      EmailViewModel model = RegisterBindingImpl.this.mViewModel;
      if (model != null)
      {
        ObservableField<Boolean> checked = model.checked;
        if (checked != null) {
          checked.set(Boolean.valueOf(isChecked));
        }
      }
    }
  };
  /**
   * Copies the code box text into model.password. executeBindings writes that field back into
   * etCode when a bit in 0x1A is set.
   */
  public InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(etCode);
      EmailViewModel model = RegisterBindingImpl.this.mViewModel;
      if (model != null)
      {
        ObservableField<String> code = model.password;
        if (code != null) {
          code.set(text);
        }
      }
    }
  };
  /**
   * Writes the email box text into the model field named phone. executeBindings() reads that same field back
   * into etEmail under bit 0x1.
   */
  public InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(etEmail);
      EmailViewModel model = RegisterBindingImpl.this.mViewModel;
      if (model != null)
      {
        ObservableField<String> phone = model.account;
        if (phone != null) {
          phone.set(text);
        }
      }
    }
  };
  // 0x1 phone, 0x2 code, 0x4 checked, 0x8 view model, 0x10 full rebind
  public long dirtyFlags = -1L;
  public final NestedScrollView registerScroll;
  
  static
  {
    // Maps layout ids to slots in the bindings array. Slots 0 to 3 are not listed because they are
    // the tagged root and the three bound views whose tags the constructor clears.
    REGISTER_IDS.put(R.id.iv_back, 4);
    REGISTER_IDS.put(R.id.tv_type_name, 5);
    REGISTER_IDS.put(R.id.tv_email, 6);
    REGISTER_IDS.put(R.id.btn_delete, 7);
    REGISTER_IDS.put(R.id.v_phone_line, 8);
    REGISTER_IDS.put(R.id.tv_code, 9);
    REGISTER_IDS.put(R.id.v_code, 10);
    REGISTER_IDS.put(R.id.tv_agree, 11);
    REGISTER_IDS.put(R.id.tv_protocol, 12);
    REGISTER_IDS.put(R.id.bt_code, 13);
    REGISTER_IDS.put(R.id.btn_register, 14);
    REGISTER_IDS.put(R.id.iv_tip, 15);
    REGISTER_IDS.put(R.id.tv_tip, 16);
  }
  
  public RegisterBindingImpl(DataBindingComponent db, View root)
  {
    // Seventeen slots cover indexes 0 to 16. No includes are passed.
    this(db, root, ViewDataBinding.mapBindings(db, root, 17, null, REGISTER_IDS));
  }
  
  // Receives the views found by mapping the layout's bindings
  private RegisterBindingImpl(DataBindingComponent db, View root, Object[] bindings)
  {
    // The 3 local fields are ids 0, 1 and 2, which are the account, password and checked fields
    // handled by onFieldChange.
    super(db, root, 3, (QMUIRoundButton)bindings[13], (AppCompatImageButton)bindings[7], (QMUIRoundButton)bindings[14], (CheckBox)bindings[3], (EditText)bindings[2], (EditText)bindings[1], (ImageView)bindings[4], (AppCompatImageView)bindings[15], (TextView)bindings[11], (TextView)bindings[9], (TextView)bindings[6], (TextView)bindings[12], (AppCompatTextView)bindings[16], (TextView)bindings[5], (View)bindings[10], (View)bindings[8]);
    cbAgree.setTag(null);
    etEmail.setTag(null);
    etCode.setTag(null);
    registerScroll = ((NestedScrollView)bindings[0]);
    registerScroll.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets 0x10 so the first pass reads all three fields and attaches the three inverse listeners.
    invalidateAll();
  }
  
  /**
   * Only field id 0 marks the field dirty; any other id returns false and leaves the flags as they
   * are.
   */
  public final boolean onChangeCheckedState(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    // Locks on this, as executeBindings does while it snapshots and clears the flags, so a bit set
    // during a pass is kept for the next pass.
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
      return true;
    }
  }
  
  public final boolean onChangeCodeState(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
      return true;
    }
  }
  
  public final boolean onChangePhoneState(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
      return true;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Keeps only the full-rebind bit 0x10. Every mask in executeBindings() includes 0x10, so the next pass
      // rereads all three fields.
      dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  /**
   * Sets the view-model bit 0x8 before notifyPropertyChanged(8). 8 is also the only variable id that setVariable(int, Object)
   * accepts.
   */
  @Override
  public void setViewModel(EmailViewModel ViewModel)
  {
    // The new model is stored before the bit is set, so the pass that bit triggers reads the new
    // model and re-registers its fields.
    mViewModel = ViewModel;
    synchronized (this)
    {
      dirtyFlags |= 8L;
    }
    // Id 8 is the viewModel variable, the same id that setVariable accepts.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Takes a snapshot of the flags and clears them under the lock. Changes that arrive after
      // this point are handled in a later pass.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    EmailViewModel model = mViewModel;
    String phoneString;
    String codeString;
    boolean checked;
    // 0x1F covers every bit. When flags is 0, all values fall back to null or false and no view is
    // written.
    if ((flags & 0x1FL) != 0L)
    {
      // 0x19 is 0x10 (full rebind), 0x8 (view model) and 0x1 (account). For example, flags 0x8
      // from setViewModel gives 0x8 & 0x19 = 0x8, so the account field is reread.
      if ((flags & 0x19L) != 0L)
      {
        ObservableField phone;
        if (model != null) {
          phone = model.account;
        } else {
          phone = null;
        }
        // Local field id 0 matches the phone branch of onFieldChange(int, Object, int); the same pairing holds
        // for 1 with code and 2 with checked.
        updateRegistration(0, phone);
        // A model without an account field yields null text for etEmail.
        if (phone != null) {
          phoneString = (String)phone.get();
        } else {
          phoneString = null;
        }
      }
      else
      {
        phoneString = null;
      }
      // 0x1A is 0x10, 0x8 and 0x2 (password).
      if ((flags & 0x1AL) != 0L)
      {
        ObservableField code;
        if (model != null) {
          code = model.password;
        } else {
          code = null;
        }
        updateRegistration(1, code);
        if (code != null) {
          codeString = (String)code.get();
        } else {
          codeString = null;
        }
      }
      else
      {
        codeString = null;
      }
      // 0x1C is 0x10, 0x8 and 0x4 (checked).
      if ((flags & 0x1CL) != 0L)
      {
        ObservableField checkedField;
        if (model != null) {
          checkedField = model.checked;
        } else {
          checkedField = null;
        }
        updateRegistration(2, checkedField);
        // safeUnbox turns a null Boolean, or a missing field, into false.
        checked = ViewDataBinding.safeUnbox(checkedField != null ? (Boolean)checkedField.get() : null);
      }
      else
      {
        checked = false;
      }
    }
    else
    {
      phoneString = null;
      codeString = null;
      checked = false;
    }
    // Written under the same mask that read checked, so an untouched checkbox is not reset to
    // false.
    if ((0x1CL & flags) != 0L) {
      CompoundButtonBindingAdapter.setChecked(cbAgree, checked);
    }
    // Only the full-rebind bit attaches the listeners, so they are set once after each
    // invalidateAll and not on every field change.
    if ((0x10L & flags) != 0L)
    {
      CompoundButtonBindingAdapter.setListeners(cbAgree, null, cbAgreeandroidCheckedAttrChanged);
      TextViewBindingAdapter.setTextWatcher(etEmail, null, null, null, etEmailandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(etCode, null, null, null, etCodeandroidTextAttrChanged);
    }
    // The same mask that read phoneString guards this write, so etEmail is never cleared by a pass
    // that skipped the read.
    if ((0x19L & flags) != 0L) {
      TextViewBindingAdapter.setText(etEmail, phoneString);
    }
    if ((flags & 0x1AL) != 0L) {
      TextViewBindingAdapter.setText(etCode, codeString);
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The casts are unused. Dispatch depends only on localFieldId, and any id above 2 is ignored.
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2) {
          return false;
        }
        ObservableField checkedField = (ObservableField)object;
        return onChangeCheckedState(fieldId);
      }
      ObservableField codeField = (ObservableField)object;
      return onChangeCodeState(fieldId);
    }
    ObservableField phoneField = (ObservableField)object;
    return onChangePhoneState(fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    // Any id other than 8 is rejected with false, and the view model is left unchanged.
    if (8 == variableId) {
      setViewModel((EmailViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
