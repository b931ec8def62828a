/*
 * Binding base for a pull-to-refresh list layout. Of the views it receives, it keeps only the
 * custom swipe-refresh container.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.family.widaget.CustomSwipeRefreshLayout;

public abstract class RefreshListBinding
  extends ViewDataBinding
{
  public final CustomSwipeRefreshLayout refreshLayout;
  
  /**
   * groupOne, iv, recyclerView and tvTip are dropped, so callers reach the list only through
   * refreshLayout's children.
   */
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupOne, AppCompatImageView iv, RecyclerView recyclerView, CustomSwipeRefreshLayout refreshLayout, TextView tvTip)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
