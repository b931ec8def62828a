/*
 * Concrete binding for a watch-dial install screen that shows a WatchDialBean's name and its size
 * in kilobytes. setWatchDial, or setVariable with id 10, stores the bean and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits; when either bit is
 * set, it writes the name into titleText and a size label into footerText. Nothing inside the bean
 * is observed, so changes to it appear only after the bean is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.doctor.R;
import com.health.yanhe.module.response.WatchDialBean;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WatchDialInstallBinding extends ActivityDialInstallBinding {
  /**
   * Views with no binding expression map to slots 3 to 10. Slots 1 and 2 hold the two text views
   * marked in the layout for binding.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_title_name, 4);
    sViewsWithIds.put(R.id.iv_more, 5);
    sViewsWithIds.put(R.id.iv_watch, 6);
    sViewsWithIds.put(R.id.iv_watch_dial, 7);
    sViewsWithIds.put(R.id.progressbar_sync, 8);
    sViewsWithIds.put(R.id.tv_progress, 9);
    sViewsWithIds.put(R.id.btn_install, 10);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public WatchDialInstallBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // 11 slots cover indices 0 to 10. No include table is passed because the layout has none.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private WatchDialInstallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means nothing observable is registered, so onFieldChange never has a slot to
    // route.
    super(bindingComponent, root, 0
        , (QMUIRoundButton) bindings[10]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (QMUIProgressBar) bindings[8]
        , (TextView) bindings[1]
        , (AppCompatTextView) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.footerText.setTag(null);
    // Registers this binding under the library tag on the root so it can be found from the view
    // again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The first pass after construction runs because 0x2 is inside the 0x3 mask that
        // executeBindings checks.
        mDirtyFlags = 0x2L;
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
    // 10 is the only variable id accepted, and any other id returns false.
    if (10 == variableId) {
      setWatchDial((WatchDialBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWatchDial(@Nullable WatchDialBean watchDial) {
    // The bean is stored before the bit is set and the rebind requested, so the pending pass sees
    // the new bean. notifyPropertyChanged(10) informs listeners of the binding itself.
    this.mWatchDial = watchDial;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setWatchDial arriving during the pass sets a
      // new bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WatchDialBean watchDial = this.mWatchDial;
    String watchDialNameGetName = null;
    int watchDialSizeGetSize = 0;
    String watchDialSizeText = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null bean leaves the name null and the size 0, so the footer still gets a label ending
        // in 0kb.
        if (watchDial != null) {
          // read watchDial.name
          watchDialNameGetName = watchDial.getName();
          // read watchDial.size
          watchDialSizeGetSize = watchDial.getSize();
        }
        // size shown in kb
        int watchDialSizeKb = Math.round(watchDialSizeGetSize / 1000f);
        // Dividing by 1000f and rounding gives the nearest whole kilobyte with halves rounding up:
        // 1499 becomes 1 and 1500 becomes 2. The label is the size string resource, a space, the
        // number and kb, read through footerText's resources.
        watchDialSizeText = footerText.getResources().getString(R.string.size) + " " + watchDialSizeKb + "kb";
    }
    // Both texts are set in the same pass whenever the bean changed or everything was invalidated.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, watchDialNameGetName);
        TextViewBindingAdapter.setText(this.footerText, watchDialSizeText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): watchDial
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
