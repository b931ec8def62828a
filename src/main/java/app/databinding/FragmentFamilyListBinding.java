/*
 * Finds the views of a refreshable family list and passes them to the base class. It has no
 * variables or expressions. dirtyFlags holds one bit, which is set by invalidateAll and cleared by
 * an executeBindings that writes nothing. hasPendingBindings is true only between the two.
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

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.widaget.CustomSwipeRefreshLayout;

public class FragmentFamilyListBinding extends RefreshListBinding {

  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.iv_empty, 1);
    sViewIds.put(R.id.tv_empty_tip, 2);
    sViewIds.put(R.id.gp_empty, 3);
    sViewIds.put(R.id.rv_content_list, 4);
  }

  public long dirtyFlags = -1;

  public FragmentFamilyListBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: 1–4 are found by view id. Slot 0, the CustomSwipeRefreshLayout root that the base
    // keeps as refreshLayout, comes from its binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
  }
  private FragmentFamilyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Group) bindings[3]
      , (AppCompatImageView) bindings[1]
      , (RecyclerView) bindings[4]
      , (CustomSwipeRefreshLayout) bindings[0]
      , (TextView) bindings[2]
      );


    // Clears the root's binding tag and records this binding on root for
    // DataBindingUtil.getBinding. invalidateAll must follow, once the base fields exist.
    this.refreshLayout.setTag(null);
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
    // Reports every id as set, though nothing is stored.
    boolean variableSet = true;

    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    // Only clears the flag; the caller's code fills the list and the empty-state views.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
