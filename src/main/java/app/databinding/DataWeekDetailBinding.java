package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListView;

public class DataWeekDetailBinding
  extends DataDetailListBinding
{
  /**
   * Nine binding slots: 0 is the scroll root, 1 the card root, 2 and 3 the two included layouts,
   * and 4 to 8 the views listed in VIEW_IDS. The count must cover the highest index the
   * constructor reads.
   */
  public static final ViewDataBinding.IncludedLayouts VIEW_INCLUDES = new ViewDataBinding.IncludedLayouts(9);
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  // 0x1 and 0x2 mark changes of the two included layouts, 0x4 a full rebind
  public long dirtyFlags = -1L;
  public final ConstraintLayout cardRoot;
  public final NestedScrollView scrollRoot;
  
  static
  {
    VIEW_INCLUDES.setIncludes(1, new String[] { "comm_time_select", "layout_empty" }, new int[] { 2, 3 }, new int[] { R.layout.comm_time_select, R.layout.layout_empty });
    VIEW_IDS.put(R.id.tv_high_value, 4);
    VIEW_IDS.put(R.id.data_view, 5);
    VIEW_IDS.put(R.id.card_content, 6);
    VIEW_IDS.put(R.id.card_list, 7);
    VIEW_IDS.put(R.id.view, 8);
  }
  
  public DataWeekDetailBinding(DataBindingComponent db, View root)
  {
    this(db, root, ViewDataBinding.mapBindings(db, root, 9, VIEW_INCLUDES, VIEW_IDS));
  }
  
  // Receives the views found by mapping the layout's bindings
  private DataWeekDetailBinding(DataBindingComponent db, View root, Object[] bindings)
  {
    // The 2 is the local field count, matching the two local field ids (0 and 1) handled in onFieldChange(int,
    // Object, int).
    super(db, root, 2, (DetailContentView)bindings[6], (DetailListView)bindings[7], (DataWeekView)bindings[5], (ImageTextPairBinding)bindings[2], (CommTimeSelectBinding)bindings[3], (TextView)bindings[4], (View)bindings[8]);
    scrollRoot = ((NestedScrollView)bindings[0]);
    scrollRoot.setTag(null);
    cardRoot = ((ConstraintLayout)bindings[1]);
    cardRoot.setTag(null);
    // Stores this binding on the root view under the dataBinding id, so the binding can be looked
    // up from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  /**
   * Only field id 0 counts as a change. Any other id returns false and leaves dirtyFlags
   * untouched.
   */
  public final boolean onChangeTimeState(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
      return true;
    }
  }
  
  public final boolean onChangeWeekState(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
      return true;
    }
  }
  
  /**
   * Reports pending work if this binding has any dirty bit or either include does. Its own flags
   * are read under the lock; the includes are checked outside it.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (includeEmpty.hasPendingBindings()) {
      return true;
    }
    if (includeTimeSelect.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Replaces all bits with the full-rebind bit 0x4, dropping any pending 0x1 or 0x2, and resets
   * both includes before requestRebind().
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 4L;
    }
    includeEmpty.invalidateAll();
    includeTimeSelect.invalidateAll();
    requestRebind();
  }
  
  /**
   * Clears every dirty bit, then calls executePendingBindings() on each include. No view of this layout is bound here.
   */
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
    executeBindingsOn(includeEmpty);
    executeBindingsOn(includeTimeSelect);
  }
  
  /**
   * Local field 0 is the time-select include and 1 the other include. Any other id is not
   * observed.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      CommTimeSelectBinding include = (CommTimeSelectBinding)object;
      return onChangeWeekState(fieldId);
    }
    ImageTextPairBinding timeSelect = (ImageTextPairBinding)object;
    return onChangeTimeState(fieldId);
  }
  
  /**
   * Accepts every variable id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
