/*
 * Concrete binding for a step layout: a ConstraintLayout root with a point view and a step view.
 * It has no variables and no observed fields. The dirty flag is set by invalidateAll and cleared
 * by executeBindings, and it only tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class StepBindingImpl
  extends TwoViewBinding
{
  /**
   * Puts the point view at slot 1 and the step view at slot 2. Slot 0 is the root.
   */
  public static final SparseIntArray STEP_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final ConstraintLayout stepRoot;
  
  static
  {
    STEP_IDS.put(R.id.v_point, 1);
    STEP_IDS.put(R.id.v_step, 2);
  }
  
  public StepBindingImpl(DataBindingComponent db, View root)
  {
    // Three slots cover indexes 0 to 2. No includes are passed.
    this(db, root, ViewDataBinding.mapBindings(db, root, 3, null, STEP_IDS));
  }
  
  // Receives the views found by mapping the layout's bindings
  private StepBindingImpl(DataBindingComponent db, View root, Object[] bindings)
  {
    // Zero local fields, so onFieldChange(int, Object, int) never has a change to record.
    super(db, root, 0, (View)bindings[1], (View)bindings[2]);
    stepRoot = ((ConstraintLayout)bindings[0]);
    stepRoot.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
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
      // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets it to 0.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Always false, because no field was registered.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true for any id, but no variable is stored.
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // No view is written. This only ends the pending state started by invalidateAll.
      dirtyFlags = 0L;
    }
  }
}
