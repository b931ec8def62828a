/*
 * Binds a guide screen with a top bar, a title, a guide image and a change control, taking the
 * views from a six-slot mapBindings pass. The private constructor passes slots 1–5 to the
 * superclass, keeps slot 0 as windowInsetLayout and registers this binding on the root.
 * invalidateAll(), hasPendingBindings() and executeBindings() all share mDirtyFlags under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

/**
 * Binding with no variables and 0 watched fields, so executeBindings() has nothing to bind and only clears the
 * flags.
 */
public class GuideBinding extends BpStandardActivityBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids fill slots 1–5; the root view at slot 0 is not in this table.
   */
  @Nullable public static final SparseIntArray viewIdKeys = new SparseIntArray();
  static {
    viewIdKeys.put(R.id.topbar, 1);
    viewIdKeys.put(R.id.tv_title, 2);
    viewIdKeys.put(R.id.iv_guide_image, 3);
    viewIdKeys.put(R.id.iv_change, 4);
    viewIdKeys.put(R.id.tv_change, 5);
  }
  // views
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2 windowInsetLayout;
  // Dirty flag
  public  long mDirtyFlags = -1L;

  public GuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdKeys));
  }
  private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order here must match the superclass constructor's parameter order; for example,
    // slot 4 goes first as an AppCompatImageView.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.windowInsetLayout = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2) bindings[0];
    this.windowInsetLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The single bit 0x1 marks a pending pass. executeBindings() resets it without binding anything.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll() and executeBindings() write under, so the
    // check sees their latest value.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as accepted, though no variable exists to store it in.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
