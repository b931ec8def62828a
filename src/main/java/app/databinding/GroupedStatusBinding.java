/*
 * Binds a layout that has more than one root view, so the root arrives as an array: mapBindings
 * fills four slots, which go to the superclass as two groups, an icon and a text view. There are
 * no observed fields and no variables, so the flag word only records invalidateAll() until
 * executeBindings() clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class GroupedStatusBinding extends CardGroupBaseBinding {
  public long mDirtyFlags = -1L;

  public GroupedStatusBinding(DataBindingComponent bindingComponent, View[] root) {
    // With null includes and null id map, all four views are found through the layout tags alone.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private GroupedStatusBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Only the first root view goes to the superclass; the 0 means there are no observed local
    // fields.
    super(bindingComponent, root[0], 0, (Group) bindings[2], (Group) bindings[3],
        (AppCompatImageView) bindings[0], (TextView) bindings[1]);
    this.groupFirst.setTag(null);
    this.groupSecond.setTag(null);
    this.iconView.setTag(null);
    this.textView.setTag(null);
    // Tags every root in the array with this binding, not only root[0].
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 is the only state; executeBindings() resets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
      // There is nothing to bind, so clearing the flags is the whole step.
      mDirtyFlags = 0;
    }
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
}
