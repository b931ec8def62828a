/*
 * Two-way text binding for a password screen. executeBindings copies viewModel.textA into
 * etPassword and viewModel.textB into etConfirmPassword. The two InverseBindingListeners carry
 * typed text back into those fields. dirtyFlags is the shared state: setViewModel, the
 * field-change callbacks and invalidateAll set bits under the object lock, and executeBindings
 * takes and clears them to decide which views to refresh. Each set bit is followed by
 * requestRebind (directly or through the library), so passes run after changes rather than on
 * demand.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.login2.UserTextViewModel;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds etPassword two-way to viewModel.textA and etConfirmPassword two-way to viewModel.textB. All
 * other views are only looked up.
 */
public class ActivityPasswordBinding extends ChangePwdBinding {

  /**
   * Maps view ids to slots in the array that mapBindings fills. Slots 0–2 (the root and the two
   * edit texts) are absent because they are found through their binding tags. The highest slot,
   * 12, fits the 13 slots passed to mapBindings.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.iv_back, 3);
    sViewIds.put(R.id.tv_type_name, 4);
    sViewIds.put(R.id.tv_pwd_title, 5);
    sViewIds.put(R.id.showPassword, 6);
    sViewIds.put(R.id.view8, 7);
    sViewIds.put(R.id.tv_pwd_title_confirm, 8);
    sViewIds.put(R.id.showPassword_confirm, 9);
    sViewIds.put(R.id.v_confirm, 10);
    sViewIds.put(R.id.pwd_tip, 11);
    sViewIds.put(R.id.btn_complete_login, 12);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Writes the value ComponentActivity.c.b gives for etPassword into viewModel.textA. If
   * viewModel or textA is null, the change is dropped without error.
   */
  public InverseBindingListener passwordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);

      UserTextViewModel loginViewModel = viewModel;
      // viewModel != null
      boolean loginViewModelTextAJavaLangObjectNull = false;
      // viewModel.textA != null
      boolean loginViewModelTextAJavaLangObjectNull1 = false;
      // viewModel.textA
      ObservableField<String> loginViewModelTextA = null;

      loginViewModelTextAJavaLangObjectNull = (loginViewModel) != (null);
      if (loginViewModelTextAJavaLangObjectNull) {

        loginViewModelTextA = loginViewModel.getTextA();

        loginViewModelTextAJavaLangObjectNull1 = (loginViewModelTextA) != (null);
        if (loginViewModelTextAJavaLangObjectNull1) {

          loginViewModelTextA.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Does the same for etConfirmPassword into viewModel.textB, with the same silent drop when either is
   * null.
   */
  public InverseBindingListener confirmListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPassword);

      UserTextViewModel changePwdViewModel = viewModel;
      // viewModel != null
      boolean changePwdViewModelTextBJavaLangObjectNull = false;
      // viewModel.textB != null
      boolean changePwdViewModelTextBJavaLangObjectNull1 = false;
      // viewModel.textB
      ObservableField<String> changePwdViewModelTextB = null;

      changePwdViewModelTextBJavaLangObjectNull = (changePwdViewModel) != (null);
      if (changePwdViewModelTextBJavaLangObjectNull) {

        changePwdViewModelTextB = changePwdViewModel.getTextB();

        changePwdViewModelTextBJavaLangObjectNull1 = (changePwdViewModelTextB) != (null);
        if (changePwdViewModelTextBJavaLangObjectNull1) {

          changePwdViewModelTextB.set(callbackArg_0);
        }
      }
    }
  };

  // bit 0: viewModel.textB, bit 1: viewModel.textA, bit 2: viewModel, bit 3: full rebind
  public long dirtyFlags = -1;

  public ActivityPasswordBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
  }
  private ActivityPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed fields, matching registration slots 0 (textB) and 1 (textA)
    // in executeBindings. Each cast must match the view type in that slot, or construction throws
    // ClassCastException.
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

    // Clears the tags that mapBindings used to find these views. Then it records this binding on
    // root so DataBindingUtil.getBinding(root) can return it. invalidateAll comes last so the
    // first pass sees every view field already assigned.
    this.etPassword.setTag(null);
    this.etConfirmPassword.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any partial bits. 0x8 passes both masks in
        // executeBindings and is the only bit that installs the text watchers.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setViewModel, field change or invalidateAll until executeBindings
      // takes the flags.
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 9 is the same id that setViewModel passes to notifyPropertyChanged. Any other id returns
      // false without change. A value that is not a UserTextViewModel throws ClassCastException.
      if (9 == variableId) {
        setViewModel((UserTextViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }


  @Override
  public void setViewModel(UserTextViewModel viewModel) {

    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is inside both masks, 0xd and 0xe. So a new view model makes the next pass re-read
      // textA and textB and move both field registrations onto it.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for textB, 1 for textA. Only fieldId
    // 0, which ObservableField.set reports, marks a bit. Any other id returns false and schedules
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeConfirmViewModel(fieldId);
      case 1 :
        return onChangeChangePwdViewModel(fieldId);
    }
    return false;
  }
  public final boolean onChangeConfirmViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeChangePwdViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags inside the lock. A change that arrives during the pass then sets
    // fresh bits for a later pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String confirmViewModelTextBJavaLangObjectNull = null;
    // viewModel
    UserTextViewModel viewModel = this.viewModel;
    String changePwdViewModelTextAJavaLangObjectNull = null;
    // viewModel.textB
    ObservableField<String> confirmViewModelTextB = null;
    // viewModel.textA
    ObservableField<String> changePwdViewModelTextA = null;

    // Example: after only textA changes, the flags are 0x2. 0x2 & 0xd is 0, so textB is not read.
    // 0x2 & 0xe is 2, so only etPassword is refreshed. A new viewModel (0x4) or a full rebind
    // (0x8) passes both masks.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

          if (viewModel != null) {
            // read viewModel.textB
            confirmViewModelTextB = viewModel.getTextB();
          }
          // Runs even when the field is null, so slot 0 drops the observable of a replaced view
          // model. Without it, changes to the old textB would still mark this binding.
          updateRegistration(0, confirmViewModelTextB);


          if (confirmViewModelTextB != null) {
            // read viewModel.textB.get()
            confirmViewModelTextBJavaLangObjectNull = confirmViewModelTextB.get();
          }
        }
        if ((dirtyFlags & 0xeL) != 0) {

          if (viewModel != null) {
            // read viewModel.textA
            changePwdViewModelTextA = viewModel.getTextA();
          }
          // Same re-registration for textA in slot 1. If viewModel or textA is null, the value
          // stays null and etPassword receives null.
          updateRegistration(1, changePwdViewModelTextA);


          if (changePwdViewModelTextA != null) {
            // read viewModel.textA.get()
            changePwdViewModelTextAJavaLangObjectNull = changePwdViewModelTextA.get();
          }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.etPassword, changePwdViewModelTextAJavaLangObjectNull);
    }
    // Watchers are attached only on a full rebind. Each setTextWatcher call replaces the watcher
    // this adapter set before. Typing then runs the listener, which sets the field and marks its
    // bit. In the next pass, setText finds the same text and leaves the view and cursor alone.
    if ((dirtyFlags & 0x8L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordListener);
        TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, null, null, confirmListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Placed after the watcher install, so on a full rebind etConfirmPassword is filled with
        // its watcher already attached, while etPassword was filled before.
        TextViewBindingAdapter.setText(this.etConfirmPassword, confirmViewModelTextBJavaLangObjectNull);
    }
  }
}
