/*
 * Binds a watch detail screen with a MotionLayout root in slot 0 and sixteen views found through
 * sViewsWithIds in slots 1 to 16. All sixteen go to WatchDetailBaseBinding. There are no variables
 * or included layouts, so the dirty flag only tracks whether a rebind is pending. The constructor
 * sets it to 1 through invalidateAll, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.BatteryView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class WatchDetailBinding extends WatchDetailBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id has its own slot from 1 to 16. Slot 0 is for the root, so mapBindings needs 17
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_view, 1);
    sViewsWithIds.put(R.id.cl_content, 2);
    sViewsWithIds.put(R.id.rl_header, 3);
    sViewsWithIds.put(R.id.iv_header, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.cl_watch_dail, 6);
    sViewsWithIds.put(R.id.iv_watch_icon, 7);
    sViewsWithIds.put(R.id.tv_watch_title, 8);
    sViewsWithIds.put(R.id.tv_connect_state, 9);
    sViewsWithIds.put(R.id.tv_connect_split, 10);
    sViewsWithIds.put(R.id.bv_battery, 11);
    sViewsWithIds.put(R.id.card_watch, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.tv_content, 14);
    sViewsWithIds.put(R.id.iv_watch_dial, 15);
    sViewsWithIds.put(R.id.rv_list, 16);
  }

  public final MotionLayout rootLayout;
  /**
   * Starts at -1. After construction it is 1 until the first executeBindings.
   */
  public long dirtyFlags = -1L;

  public WatchDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private WatchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not in slot order. For example,
    // the battery view from slot 11 comes first and the scroll view from slot 1 comes tenth.
    super(bindingComponent, root, 0, (BatteryView) bindings[11], (QMUIConstraintLayout) bindings[12], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[7], (View) bindings[3], (RecyclerView) bindings[16], (NestedScrollView) bindings[1], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[8]);
    rootLayout = (MotionLayout) bindings[0];
    // Clears the MotionLayout root's tag once mapBindings has found it in slot 0.
    rootLayout.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    // Every variable id counts as set, and no value is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No views depend on variables, so clearing the flag is the whole bind.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
