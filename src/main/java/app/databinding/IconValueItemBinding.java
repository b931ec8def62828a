/*
 * Binds an icon-and-value item: a root ConstraintLayout with an icon, a value text and a
 * description text found through sViewsWithIds. These views go to AbstractIconTextBinding. There
 * are no variables, so dirtyFlags only records whether a rebind is pending. The constructor sets
 * it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class IconValueItemBinding extends AbstractIconTextBinding {
  /**
   * Ids map to slots 1 to 3. Slot 0 is reserved for the root, which gives the 4 slots passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_value, 2);
    sViewsWithIds.put(R.id.tv_des, 3);
  }

  public final ConstraintLayout rootLayout;
  /**
   * Starts at -1. The constructor's invalidateAll replaces this with 1.
   */
  public long dirtyFlags = -1L;

  public IconValueItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private IconValueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The icon from slot 1 comes first. The description text from slot 3 comes before the value
    // text from slot 2.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapBindings has put it in slot 0.
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first bind. Until executeBindings runs, hasPendingBindings returns true.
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
    // Returns true for every id without storing the value.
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
