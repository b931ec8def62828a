/*
 * Concrete binding for a multi-root layout with no variables. mapBindings scans every root into a
 * 20-slot array using only tagged views, since no include table or id map is passed. The
 * constructor casts slot 19 to the recycler view, slots 13 to 17 to text views and the remaining
 * slots to plain views. executeBindings only clears the dirty flags, so after construction the
 * binding holds view references and answers pending-binding queries.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.views.DetailRecylerView;

public class DetailBindingImpl extends DetailBinding {

  public long mDirtyFlags = -1L;

  public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, null, null));
  }
  private DetailBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] becomes the base-class root. 0 local fields means no observable is ever registered,
    // which is consistent with onFieldChange returning false.
    super(bindingComponent, roots[0], 0
        , (DetailRecylerView) bindings[19]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (View) bindings[0]
        , (View) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[18]
        , (View) bindings[5]
        , (View) bindings[6]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]
        , (View) bindings[10]
        , (View) bindings[11]
        , (View) bindings[12]
        );
    // Each mapped view's tag is reset to null once the view has its slot.
    this.recyclerView.setTag(null);
    this.titleText.setTag(null);
    this.yUnit1.setTag(null);
    this.yUnit2.setTag(null);
    this.yUnit3.setTag(null);
    this.yUnit4.setTag(null);
    this.viewTop.setTag(null);
    this.viewBottom.setTag(null);
    this.viewLeft.setTag(null);
    this.viewRight.setTag(null);
    this.viewCenter.setTag(null);
    this.viewExtra.setTag(null);
    this.valueView.setTag(null);
    this.nameView.setTag(null);
    this.unitView.setTag(null);
    this.dotView.setTag(null);
    this.lineView.setTag(null);
    this.iconView.setTag(null);
    this.arrowView.setTag(null);
    this.tagView.setTag(null);
    // Ties this binding to each of the roots rather than to one view, so a lookup works from
    // whichever root a caller holds.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding defines, so assigning it rather than OR-ing it loses
        // nothing.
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
      return true;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole bind step. There are no expressions to evaluate, and
    // hasPendingBindings returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/
}
