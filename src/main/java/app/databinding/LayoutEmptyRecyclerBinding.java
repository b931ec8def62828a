/*
 * Finds the views of a swipe-refresh list with an empty-state group and passes them to the base
 * class. It has no variables or expressions. dirtyFlags holds one bit, which is set by
 * invalidateAll and cleared by an executeBindings that writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health.yanhe.doctor.R;

public class LayoutEmptyRecyclerBinding extends SwipeListBinding {

  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.rv_content, 1);
    sViewIds.put(R.id.iv_empty, 2);
    sViewIds.put(R.id.tv_empty_tip, 3);
    sViewIds.put(R.id.gp_empty, 4);
  }

  public long dirtyFlags = -1;

  public LayoutEmptyRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: 1–4 are found by view id. Slot 0, the SwipeRefreshLayout root stored as
    // swipeLayout, comes from its binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
  }
  private LayoutEmptyRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Group) bindings[4]
      , (AppCompatImageView) bindings[2]
      , (SwipeRefreshLayout) bindings[0]
      , (RecyclerView) bindings[1]
      , (TextView) bindings[3]
      );


    // Clears the root's binding tag and records this binding on root for
    // DataBindingUtil.getBinding. invalidateAll then sets bit 0 until the first pass.
    this.swipeLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    // Only clears the flag; no view here takes a bound value.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
