/*
 * Binds the calendar screen's layout to fields without any data variables. mapBindings fills eight
 * slots, using viewIdKeys to place the views it finds by id. The private constructor hands slots
 * 1–7 to the superclass and keeps slot 0 as rootLayout. mDirtyFlags starts with every bit set, and
 * the constructor's invalidateAll() narrows it to one pending bit and schedules a rebind.
 * executeBindings() later clears that bit without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class CalendarFragmentBinding extends CalendarBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids fill slots 1–7; slot 0, the root layout, is not in this table.
   */
  @Nullable public static final SparseIntArray viewIdKeys = new SparseIntArray();
  static {
    viewIdKeys.put(R.id.current_time, 1);
    viewIdKeys.put(R.id.calendarView, 2);
    viewIdKeys.put(R.id.rlScheduleList, 3);
    viewIdKeys.put(R.id.rvScheduleList, 4);
    viewIdKeys.put(R.id.iv_no_schedule, 5);
    viewIdKeys.put(R.id.tv_no_schedule, 6);
    viewIdKeys.put(R.id.tv_add_tip, 7);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  // Dirty flag
  public  long mDirtyFlags = -1L;

  public CalendarFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight is the slot count: the root plus the seven ids in viewIdKeys.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIdKeys));
  }
  private CalendarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.haibin.calendarview.CalendarView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.health.yanhe.calendar.view.slidelayout.ScheduleRecyclerView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the library's dataBinding tag, so the binding can
    // later be looked up from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x1 marks a pending pass. executeBindings() only resets it because nothing is bound.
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
