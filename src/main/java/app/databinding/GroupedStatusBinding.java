package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public class GroupedStatusBinding extends CardGroupBaseBinding {
  public long mDirtyFlags = -1L;

  public GroupedStatusBinding(d.m.f_2 bindingComponent, View[] root) {
    // The layout has several top-level views, so root is an array and no id map is passed. All 4
    // slots come from tagged views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private GroupedStatusBinding(d.m.f_2 bindingComponent, View[] root, Object[] bindings) {
    // root[0] stands in as the single root for the base.
    super(bindingComponent, root[0], 0, (Group) bindings[2], (Group) bindings[3],
        (AppCompatImageView) bindings[0], (TextView) bindings[1]);
    this.groupFirst.setTag(null);
    this.groupSecond.setTag(null);
    this.iconView.setTag(null);
    this.textView.setTag(null);
    // Every top-level view gets tagged, not just root[0].
    setRootTag(root);
    f();
  }
  @Override
  public void f() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    g();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void b() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
}
