/*
 * Binds a blood pressure item layout that has no bindable variables. The root card goes in slot 0,
 * and the high pressure, pulse, result, time and line views go in slots 1 to 5. These are passed
 * to TitleItemBindingBase. A single dirty value tracks whether a rebind is pending. invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingComponent;

public class BloodPressureItemViewBinding extends TitleItemBindingBase {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers start at 1 because mapBindings puts the root in slot 0. This gives 6 slots in
    // all.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_high_bp, 1);
    sViewsWithIds.put(R.id.tv_pulse, 2);
    sViewsWithIds.put(R.id.tv_result, 3);
    sViewsWithIds.put(R.id.bp_item_time, 4);
    sViewsWithIds.put(R.id.v_line, 5);
  }

  public BloodPressureItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private BloodPressureItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        );
    // Clears the tag on the card after mapBindings has placed it in slot 0.
    this.cardLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Field initializers have already set mDirtyFlags to -1. This call changes it to 1 and
    // requests the first rebind.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No views depend on variables, so this pass only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
  /**
   * The value starts with all bits set. After construction it is 1 until the first executeBindings
   * sets it to 0.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
