/*
 * Binds a multi-root detail layout without any data variables. mapBindings scans every root into
 * 27 slots; the superclass receives slots 0–14 and 21–26, and this class keeps slots 15–20 as its
 * six TextViews. After clearing the tags of every bound view, the constructor ties this binding to
 * each root. It then calls invalidateAll(), which marks one pending pass for executeBindings() to
 * clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailBinding2 extends DetailBaseBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Both tables are null, so mapBindings gets neither included layouts nor an id-to-slot map.
   */
  @Nullable private static final SparseIntArray viewIdKeys = null;
  // views
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.TextView valueText;
  @NonNull
  public final android.widget.TextView footerText;
  @NonNull
  public final android.widget.TextView noteText;
  @NonNull
  public final android.widget.TextView summaryText;
  // Dirty flag
  public  long mDirtyFlags = -1L;

  public DetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
    // roots must hold at least one view, since roots[0] becomes the binding's root in the private
    // constructor.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 27, sIncludes, viewIdKeys));
  }
  private DetailBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot 26 is the DetailRecylerView, slots 13–14 and 21–25 are TextViews, and slots 0–12 are
    // plain Views. The order of these arguments must match the superclass constructor's
    // parameters.
    super(bindingComponent, roots[0], 0
        , (com.health.yanhe.views.DetailRecylerView) bindings[26]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[0]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        );
    this.titleText = (android.widget.TextView) bindings[15];
    // Each setTag(null) runs after mapBindings has already placed the view in its slot, and throws
    // NullPointerException if that slot was left empty.
    this.titleText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[16];
    this.subtitleText.setTag(null);
    this.valueText = (android.widget.TextView) bindings[17];
    this.valueText.setTag(null);
    this.footerText = (android.widget.TextView) bindings[18];
    this.footerText.setTag(null);
    this.noteText = (android.widget.TextView) bindings[19];
    this.noteText.setTag(null);
    this.summaryText = (android.widget.TextView) bindings[20];
    this.summaryText.setTag(null);
    // Inherited fields such as lastX, scrollX and popupPath are views passed up through the super
    // call, so their tags are cleared here as well.
    this.recyclerView.setTag(null);
    this.tvTitle.setTag(null);
    this.yUnit1.setTag(null);
    this.yUnit2.setTag(null);
    this.yUnit3.setTag(null);
    this.yUnit4.setTag(null);
    this.lastX.setTag(null);
    this.moveX.setTag(null);
    this.scrollX.setTag(null);
    this.minScrollX.setTag(null);
    this.showPopup.setTag(null);
    this.maxScrollX.setTag(null);
    this.selectedText.setTag(null);
    this.popupTextGap.setTag(null);
    this.popupTitleTextSize.setTag(null);
    this.popupSubTextSize.setTag(null);
    this.popupOffset.setTag(null);
    this.popupPath.setTag(null);
    this.popupWidth.setTag(null);
    this.popupHeight.setTag(null);
    this.popupMarginTop.setTag(null);
    // Ties this binding to every root, not just roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // No variables are bound, so this bit only marks a pending pass that executeBindings() clears.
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
    // variableSet is never set to false, so any variable id is reported as accepted although
    // nothing is stored.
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
