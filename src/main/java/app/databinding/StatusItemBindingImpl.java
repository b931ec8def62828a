/*
 * Concrete binding for the status item when the layout has several root views. It finds all four
 * views by their binding tags and binds no variables. Its dirty flag only records whether a pass
 * is pending; executeBindings clears that flag without writing to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatusItemBindingImpl
  extends GroupBinding2
{
  public long dirtyFlags = -1L;
  
  /**
   * Four slots with no include or id table, so every view is found through its binding tag across
   * all the roots.
   */
  public StatusItemBindingImpl(DataBindingComponent db, View[] roots)
  {
    this(db, roots, ViewDataBinding.mapBindings(db, roots, 4, null, null));
  }
  
  // Receives the views found by mapping the layout's bindings
  private StatusItemBindingImpl(DataBindingComponent db, View[] roots, Object[] bindings)
  {
    // roots[0] becomes the binding's root. The zero local fields mean onFieldChange has nothing to
    // observe.
    super(db, roots[0], 0, (Group)bindings[2], (Group)bindings[3], (AppCompatImageView)bindings[0], (TextView)bindings[1]);
    dataLayout.setTag(null);
    emptyLayout.setTag(null);
    ivIcon.setTag(null);
    tvText.setTag(null);
    // Tags each root with this binding rather than only the first root.
    setRootTag(roots);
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
      // 1 is the only flag this layout uses; any nonzero value makes hasPendingBindings() return true.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true for any id even though no variable is stored.
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flag is all this pass does, because no view in this layout has a bound
      // expression.
      dirtyFlags = 0L;
    }
  }
}
