/*
 * Binds a multi-root item layout of two images and two texts without any data variables.
 * mapBindings scans all roots into four slots that go straight to the superclass. The constructor
 * then clears the tags of the inherited fields iconFirst, iconSecond, timeText and dateText, ties
 * the binding to every root and schedules a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPairBinding extends ImageTextItemBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray viewIdKeys = null;
  // Dirty flag
  public  long mDirtyFlags = -1L;

  public ItemPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
    // roots must be non-empty, because roots[0] is used as the binding's root.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, viewIdKeys));
  }
  private ItemPairBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[0]
        );
    this.iconFirst.setTag(null);
    this.iconSecond.setTag(null);
    this.timeText.setTag(null);
    this.dateText.setTag(null);
    // Registers this binding on each root in roots, not only the first.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // No variables or watched fields, so 0x1 only marks that a pass is pending; executeBindings() clears
            // it.
            mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists, yet any id is reported as set.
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
