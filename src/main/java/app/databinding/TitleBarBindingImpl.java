package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public class TitleBarBindingImpl
  extends RelativeLayoutBinding
{
  public static final SparseIntArray TITLE_IDS = new SparseIntArray();
  /**
   * Starts at -1 so every bit is set and hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    TITLE_IDS.put(R.id.titlebar_iv_return, 1);
    TITLE_IDS.put(R.id.titlebar_tv_title, 2);
  }
  
  public TitleBarBindingImpl(DataBindingComponent db, View root)
  {
    // Three slots: 0 the root layout, 1 the return icon and 2 the title, matching TITLE_IDS.
    this(db, root, ViewDataBinding.mapBindings(db, root, 3, null, TITLE_IDS));
  }
  
  // Receives the views found by mapping the layout's bindings
  private TitleBarBindingImpl(DataBindingComponent db, View root, Object[] bindings)
  {
    // Zero local fields, so nothing is observed and onFieldChange(int, Object, int) always returns false.
    super(db, root, 0, (RelativeLayout)bindings[0], (ImageView)bindings[1], (TextView)bindings[2]);
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true for any variable id, although nothing is stored.
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  }
}
