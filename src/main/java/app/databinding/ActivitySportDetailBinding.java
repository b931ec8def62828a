/*
 * Binding for a sport detail screen with two included layouts, comm_sport_day_time_select and
 * layout_sport_day_empty, whose bindings sit in the base class. It writes no view values itself.
 * Field changes from the two children set bits 0 and 1 of dirtyFlags. invalidateAll and
 * hasPendingBindings reach into both children. executeBindings clears the flags and runs each
 * child's own pass, so the children's state drives all real updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Its only binding work is forwarding to the two included bindings, stateLayout and emptyLayout.
 */
public class ActivitySportDetailBinding extends ListHeaderBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    // 16 slots in all. Both includes sit inside the view in slot 1 and take slots 2 and 3. The
    // constructor casts slot 2 to ImageTextBinding2 and slot 3 to HealthGroupBaseBinding, matching
    // the order of the layout names.
    includes = new ViewDataBinding.IncludedLayouts(16);
    includes.setIncludes(1,
      new String[] {"comm_sport_day_time_select", "layout_sport_day_empty"},
      new int[] {2, 3},
      new int[] {R.layout.comm_sport_day_time_select,
        R.layout.layout_sport_day_empty});
  }

  public static final SparseIntArray sViewIds;

  static {
    // Slots 4–15 are found by view id. Slots 0 and 1, the scroll view and rootLayout, come from
    // binding tags.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.tv_total, 4);
    sViewIds.put(R.id.tv_total_km, 5);
    sViewIds.put(R.id.tv_sport_unit, 6);
    sViewIds.put(R.id.ll_sport, 7);
    sViewIds.put(R.id.tv_sport_kcal, 8);
    sViewIds.put(R.id.ll_total_km, 9);
    sViewIds.put(R.id.tv_content_value, 10);
    sViewIds.put(R.id.card_list, 11);
    sViewIds.put(R.id.iv_list, 12);
    sViewIds.put(R.id.tv_mg_title, 13);
    sViewIds.put(R.id.rv_soprt_list, 14);
    sViewIds.put(R.id.view, 15);
  }

  public final ConstraintLayout rootLayout;
  public final NestedScrollView scrollView;

  // bit 0: stateLayout, bit 1: emptyLayout, bit 2: full rebind
  public long dirtyFlags = -1;

  public ActivitySportDetailBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
      includes, sViewIds));
  }
  private ActivitySportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields, matching bits 0 and 1. Slot 0 routes to stateLayout handling and slot 1 to
    // emptyLayout handling.
    super(bindingComponent, root, 2
      , (QMUIConstraintLayout) bindings[11]
      , (HealthGroupBaseBinding) bindings[3]
      , (AppCompatImageView) bindings[12]
      , (ImageTextBinding2) bindings[2]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[9]
      , (RecyclerView) bindings[14]
      , (TextView) bindings[10]
      , (TextView) bindings[13]
      , (TextView) bindings[8]
      , (TextView) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (View) bindings[15]
      );

     // Clears the binding tags on the two tagged views. Then it records this binding on root for
     // DataBindingUtil.getBinding, and invalidateAll runs after every field is set.
     this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
     this.rootLayout =  (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 sets bit 0 and local field 1 sets bit 1. An unknown slot returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeDayEmpty(fieldId);
      case 1 :
        return onChangeDayTimeSelect(fieldId);
    }
    return false;
  }
  public final boolean onChangeDayTimeSelect(int fieldId) {
    // Only fieldId 0, a whole-object change, counts. Finer-grained ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDayEmpty(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The parent reports pending work while either child still has work, even when its own flags
    // are 0.
    if (stateLayout.hasPendingBindings()) {
        return true;
    }
    if (emptyLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Invalidating the children as well means a full refresh of this binding also redraws both
    // included layouts.
    stateLayout.invalidateAll();

    emptyLayout.invalidateAll();

    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read. No expression here depends on them, and each
      // child keeps its own dirty state.
      this.dirtyFlags = 0;
    }
    // Runs each child's pending bindings within this pass, stateLayout first and then emptyLayout.
    executeBindingsOn(stateLayout);
    executeBindingsOn(emptyLayout);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every variable id as set, though nothing is stored.
    boolean variableSet = true;

    return variableSet;
  }
}
