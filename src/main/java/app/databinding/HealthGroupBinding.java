/*
 * Binds a layout with several top-level views, so it is built from an array of roots, not one root
 * view. mapBindings scans all roots for four tagged views, with no includes and no id map.
 * roots[0] becomes the binding's root. With no variables, dirtyFlags only signals whether a rebind
 * is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HealthGroupBinding extends HealthGroupBaseBinding {
  /**
   * Starts at -1. The constructor's invalidateAll changes it to 1.
   */
  public long dirtyFlags = -1L;

  public HealthGroupBinding(DataBindingComponent bindingComponent, View[] roots) {
    // With a null id map, each of the four views must be found through its binding tag.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, null));
  }

  private HealthGroupBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot order differs from parameter order: the Groups are in slots 2 and 3, the icon in 0 and
    // the title in 1.
    super(bindingComponent, roots[0], 0, (Group) bindings[2], (Group) bindings[3], (AppCompatImageView) bindings[0], (TextView) bindings[1]);
    dataView.setTag(null);
    noDataView.setTag(null);
    iconView.setTag(null);
    titleText.setTag(null);
    // Stores this binding on every root view, not only on roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
