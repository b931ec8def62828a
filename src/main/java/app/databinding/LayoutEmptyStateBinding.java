/*
 * Binding for an empty-state layout with more than one top-level view, so it takes an array of
 * roots. All four views come from binding tags. dirtyFlags holds a single bit, which is set by
 * invalidateAll and cleared by an executeBindings that writes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutEmptyStateBinding extends StatusItemBinding {

  public long dirtyFlags = -1;

  public LayoutEmptyStateBinding(DataBindingComponent bindingComponent,
      View[] roots) {
    // The null id map means all four slots (0–3) must come from binding tags on the views under
    // roots.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4,
      null, null));
  }
  private LayoutEmptyStateBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] becomes the binding's root view. The other roots are only tagged by setRootTag.
    super(bindingComponent, roots[0], 0
      , (Group) bindings[2]
      , (Group) bindings[3]
      , (AppCompatImageView) bindings[0]
      , (TextView) bindings[1]
      );


    this.groupOne.setTag(null);
    this.groupTwo.setTag(null);
    this.statusIcon.setTag(null);
    this.statusText.setTag(null);
    // setRootTag records this binding on each root, so any of them leads back to this instance.
    setRootTag(roots);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every variable id as set, though nothing is stored.
    boolean variableSet = true;

    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    // Only clears the flag; the views keep whatever the caller's code set.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
