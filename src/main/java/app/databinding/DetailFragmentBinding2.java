/*
 * Binds a detail screen that embeds two included layouts, at slots 2 and 3 inside the view at slot
 * 1. It forwards invalidation, pending checks and execution to those child bindings. mapBindings
 * fills ten slots: slots 0 and 1 are kept here as scrollView and rootLayout, and the rest go to
 * the superclass. Two observable fields are watched. Each of the three dirty bits only marks a
 * pass as pending, because executeBindings() clears all bits without testing them and then runs
 * each child binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class DetailFragmentBinding2 extends DetailWeekBinding3 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  @Nullable
  public static final SparseIntArray viewIdKeys = new SparseIntArray();
  static {
    // Two included layouts (binding indices 2 and 3) inside the view at index 1
    sIncludes.setIncludes(1, 
            new String[] {"comm_time_select", "layout_empty"}, 
            new int[] {2, 3}, 
            new int[] {R.layout.comm_time_select,
            R.layout.layout_empty});
    viewIdKeys.put(R.id.tv_high_value, 4);
    viewIdKeys.put(R.id.tv_high_name, 5);
    viewIdKeys.put(R.id.data_view, 6);
    viewIdKeys.put(R.id.card_content, 7);
    viewIdKeys.put(R.id.card_list, 8);
    // Ids map to slots 4–9; this table leaves out slots 0–3, which are the scroll view, the root
    // layout and the two includes.
    viewIdKeys.put(R.id.view, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  // Dirty flag
  public  long mDirtyFlags = -1L;

  public DetailFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, viewIdKeys));
  }
  private DetailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of watched local fields, matching the two cases in onFieldChange().
    super(bindingComponent, root, 2
        , (com.health.yanhe.views.DetailContentView) bindings[7]
        , (com.health.yanhe.views.DetailListTitleView) bindings[8]
        , (com.health.yanhe.views.DataWeekView) bindings[6]
        , (CommTimeSelectBinding) bindings[3]
        , (ImageTextPairBinding) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[9]
        );
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    // Marks both child bindings dirty as well, so their pending state follows this one.
    this.commTimeSelect.invalidateAll();
    this.layoutEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks this binding's own flags first, then each child in turn. A pending child makes the
    // whole binding report pending even when mDirtyFlags is 0.
    if (commTimeSelect.hasPendingBindings()) {
        return true;
    }
    if (layoutEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 sets bit 0x1 and field 1 sets 0x2. 0x4 is the full-rebind bit set by invalidateAll().
    switch (localFieldId) {
      case 0 :
        return onChangeTimeSelect(fieldId);
      case 1 :
        return onChangeCommTimeSelect(fieldId);
    }
    return false;
  }
  public final boolean onChangeCommTimeSelect(int fieldId) {
    // Only fieldId 0 marks the binding dirty and returns true; other ids leave mDirtyFlags as it
    // was and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTimeSelect(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(commTimeSelect);
    executeBindingsOn(layoutEmpty);
  }
}
