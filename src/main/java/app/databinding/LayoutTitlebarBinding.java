/*
 * Finds the back icon and title text of a title bar inside a RelativeLayout root and passes them
 * to the base class. It has no variables or expressions. dirtyFlags holds one bit, which is set by
 * invalidateAll and cleared by an executeBindings that writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class LayoutTitlebarBinding extends TitleBarBinding {

  public static final SparseIntArray sViewIds;

  static {
    // Slots 1 and 2 come from view ids. Slot 0, the RelativeLayout root kept as titleBar, comes
    // from its binding tag. Three slots are passed to mapBindings.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.iv_return, 1);
    sViewIds.put(R.id.titlebar_tv_title, 2);
  }

  public long dirtyFlags = -1;

  public LayoutTitlebarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
  }
  private LayoutTitlebarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (RelativeLayout) bindings[0]
      , (TextView) bindings[2]
      );


    // Clears the root's binding tag and records this binding on root for
    // DataBindingUtil.getBinding before the first pass is scheduled.
    this.titleBar.setTag(null);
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
    // Only clears the flag; the title text is set by the caller's code.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
