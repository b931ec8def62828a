/*
 * Concrete binding for the data-detail layout. mapBindings walks the inflated tree into a 14-slot
 * array, using the include table and the id map built in the static block. The private constructor
 * then casts the slots into the base-class fields. The layout binds no variables, so the real work
 * is passing invalidation and execution on to the two included bindings. Their change
 * notifications are tracked in mDirtyFlags with bit 0 for time-select, bit 1 for empty and bit 2
 * for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListBPTitleView;

public class DataDetailBindingImpl extends DataDetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // 14 is the total slot count, matching the count passed to mapBindings. Slot 1 is the view
    // that hosts both includes, which land in slots 2 and 3 in the order of the name and layout
    // arrays.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1
        , new String[]{"comm_time_select", "layout_empty"}
        , new int[]{2, 3},
            new int[] { R.layout.comm_time_select,
                    R.layout.layout_empty});
    // Views that have an id but no binding expression get fixed slots 4 to 13. mapBindings puts
    // each view found with one of these ids at the mapped index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl_line, 4);
    sViewsWithIds.put(R.id.tv_high_value, 5);
    sViewsWithIds.put(R.id.tv_high_name, 6);
    sViewsWithIds.put(R.id.tv_low_value, 7);
    sViewsWithIds.put(R.id.tv_low_name, 8);
    sViewsWithIds.put(R.id.data_view, 9);
    sViewsWithIds.put(R.id.card_content, 10);
    sViewsWithIds.put(R.id.tv_more_tip, 11);
    sViewsWithIds.put(R.id.card_list, 12);
    sViewsWithIds.put(R.id.view, 13);
  }
  // views
  @NonNull
  public final NestedScrollView scrollRoot;
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set and is replaced by the invalidate-all bit when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public DataDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DataDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves observable slots 0 and 1, which onFieldChange routes to the time-select and empty
    // includes.
    super(bindingComponent, root, 2
        , (DetailContentView) bindings[10]
        , (DetailListBPTitleView) bindings[12]
        , (DataWeekView) bindings[9]
        , (Guideline) bindings[4]
        , (CommTimeSelectBinding) bindings[3]
        , (ImageTextPairBinding) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (View) bindings[13]
        );
    // Slots 0 and 1 are the scroll root and the constraint layout. Their tags are cleared once the
    // mapping pass has used them.
    this.scrollRoot = (NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Storing this binding on the root under the library's dataBinding tag lets the library find
    // the existing binding for this view again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the invalidate-all bit 0x4 is set, which is enough to make hasPendingBindings true.
        // The included bindings are invalidated as well so the whole tree is rebound together.
        mDirtyFlags = 0x4L;
    }
    includeTimeSelect.invalidateAll();
    includeEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists when this binding has any dirty bit or when either included binding
        // reports pending work of its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTimeSelect.hasPendingBindings()) {
        return true;
    }
    if (includeEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot an observable was registered under: 0 for the time-select include
    // and 1 for the empty include. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTimeSelect(fieldId);
      case 1 :
        return onChangeIncludeEmpty(fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeEmpty(int fieldId) {
    // Only fieldId 0 sets bit 0x2 and returns true. Any other field id of the empty include is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludeTimeSelect(int fieldId) {
    // Same rule for the time-select include, which sets bit 0x1.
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
      // The bits are cleared before the includes run, so a change that arrives meanwhile sets a
      // fresh bit and is not lost. No flag is checked here, so both includes are always passed to
      // executeBindingsOn.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTimeSelect);
    executeBindingsOn(includeEmpty);
  }
  /* flag mapping
      flag 0 (0x1L): includeTimeSelect
      flag 1 (0x2L): includeEmpty
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
