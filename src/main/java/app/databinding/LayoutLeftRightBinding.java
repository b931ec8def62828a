/*
 * Binding for a left/right detail layout with several top-level views, so it takes an array of
 * roots. Slots 5–8 are found by view id and slots 0–4 by binding tag, and all nine go to the base
 * class. dirtyFlags holds one bit, which is set by invalidateAll and cleared by an executeBindings
 * that writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class LayoutLeftRightBinding extends ItemDetailBinding {

  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    // Starts at 5 because slots 0–4 (icon, tip text, both containers and divider) come from
    // binding tags. The highest slot, 8, fits the 9 passed to mapBindings.
    sViewIds.put(R.id.tv_left, 5);
    sViewIds.put(R.id.tv_left_des, 6);
    sViewIds.put(R.id.tv_right, 7);
    sViewIds.put(R.id.tv_right_des, 8);
  }

  public long dirtyFlags = -1;

  public LayoutLeftRightBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, null, sViewIds));
  }
  private LayoutLeftRightBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] becomes the binding's root. Arguments follow the base constructor's order, for
    // example icon from slot 0 and tip text from slot 1.
    super(bindingComponent, roots[0], 0
      , (AppCompatImageView) bindings[0]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (TextView) bindings[8]
      , (TextView) bindings[1]
      , (View) bindings[3]
      );

    // Clears the binding tags on the five tag-found views. setRootTag then records this binding on
    // every root.
    this.iconView.setTag(null);
    this.leftContainer.setTag(null);
    this.rightContainer.setTag(null);
    this.tvTip.setTag(null);
    this.divider.setTag(null);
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
    // Only clears the flag; the left and right texts are filled by the caller's code.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
