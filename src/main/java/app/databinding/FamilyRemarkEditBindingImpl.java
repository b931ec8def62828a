/*
 * Keeps an EditText and viewModel.inputText in step both ways and drives the included title bar.
 * setViewModel stores the model and sets bit 0x4, and a set on inputText arrives through
 * onFieldChange as bit 0x1. executeBindings then re-registers the observer on the field and writes
 * its text into the view. Typing runs remarkWatcher, which writes the text back into the field,
 * and every pass also runs the title bar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.health.message.InputViewModel;

import com.health.yanhe.doctor.BR;
import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Two-way binding of the remark input (editText) with viewModel.inputText, and the included title
 * bar.
 */
public class FamilyRemarkEditBindingImpl extends FamilyRemarkEditBinding {
  /**
   * Sized for the nine slots mapBindings fills; the include sits inside slot 0 and its binding is
   * stored in slot 2.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots 3 through 8, for views located by id instead of by binding tag.
   */
  public static final SparseIntArray viewIds;
  static {
    // Slot 1 is the EditText (tag binding_1), slot 2 the included title bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{2}, new int[]{R.layout.layout_titlebar});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_head, 3);
    viewIds.put(R.id.tv_name, 4);
    viewIds.put(R.id.btn_delete, 5);
    viewIds.put(R.id.tv_right, 6);
    viewIds.put(R.id.v_line, 7);
    viewIds.put(R.id.btn_save, 8);
  }

  public final ConstraintLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x8.
   */
  public long mDirtyFlags = -1L;

  public FamilyRemarkEditBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIds));
  }

  private FamilyRemarkEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed fields: local id 0 is viewModel.inputText, local id 1 the title bar include.
    super(bindingComponent, root, 2
        , (QMUIRoundButton) bindings[8]
        , (AppCompatImageButton) bindings[5]
        , (EditText) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (TitleBarBinding) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (View) bindings[7]
        );
    this.remarkEdit.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The include keeps its own dirty flags, so it has to be invalidated separately.
    this.titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return this.titleBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (BR.viewModel == variableId) {
      setViewModel((InputViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable InputViewModel viewModel) {
    this.remarkModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 is the whole-object change an ObservableField reports on set. For example, a set
    // on inputText arrives as (0, field, 0) and sets 0x1, while local id 2 or any other field id
    // returns false and schedules nothing.
    if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Bits are read and cleared under the lock, so a change that arrives during the pass sets
      // fresh bits for a later pass instead of being lost.
      mDirtyFlags = 0;
    }
    String inputTextGet = null;
    InputViewModel viewModel = remarkModel;
    // 0xd is inputText (0x1), viewModel (0x4) or invalidate all (0x8).
    if ((dirtyFlags & 0xdL) != 0) {
        ObservableField<String> inputText = viewModel != null ? viewModel.inputText : null;
        // Moves the local id 0 observer to the current model's field; with a null model or field
        // nothing is observed and the text is set to null.
        updateRegistration(0, inputText);
        if (inputText != null) {
            inputTextGet = inputText.get();
        }
        TextViewBindingAdapter.setText(this.remarkEdit, inputTextGet);
    }
    // The watcher is attached only on a full invalidate.
    if ((dirtyFlags & 0x8L) != 0) {
        // After this, edits call remarkWatcher.onChange. setText above leaves the EditText alone
        // when its text already matches, so writing the typed text back does not loop.
        TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, remarkWatcher);
    }
    executeBindingsOn(titleBar);
  }

  // writes the input's text back into viewModel.inputText
  public InverseBindingListener remarkWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String textValue = TextViewBindingAdapter.getTextString(remarkEdit);
      InputViewModel viewModel = remarkModel;
      // With no model bound yet, typed text is not stored anywhere.
      if (viewModel != null && viewModel.inputText != null) {
        viewModel.inputText.set(textValue);
      }
    }
  };
  /* flag mapping
      flag 0 (0x1L): viewModel.inputText
      flag 1 (0x2L): titleBar
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
