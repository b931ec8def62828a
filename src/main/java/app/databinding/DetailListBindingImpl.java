/*
 * Concrete binding for a multi-root detail list layout. mapBindings fills a five-slot array from
 * tagged views across all roots. The constructor passes slot 0 as the back image, 4 as the
 * recycler view, 2 as the title, 1 as the value and 3 as the name. There are no variables, so
 * binding work is only clearing the single invalidate-all flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.health.yanhe.views.DetailRecylerView;

public class DetailListBindingImpl extends DetailListBinding3 {

  public long mDirtyFlags = -1L;

  public DetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, null));
  }
  private DetailListBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (AppCompatImageView) bindings[0]
        , (DetailRecylerView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    // Each mapped view's tag is reset to null after the cast has placed it in its field.
    this.ivBack.setTag(null);
    this.recyclerView.setTag(null);
    this.tvTitle.setTag(null);
    this.tvValue.setTag(null);
    this.tvName.setTag(null);
    // Registers this binding on every root so it can be looked up from any of them.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No observable is registered, because the constructor passes 0 local fields, so no field
    // change can reach this method with work to do.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/
}
