/*
 * Binding base for a swipe-to-refresh list with an empty-state group. It keeps the group, the
 * refresh container and the RecyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding
  extends ViewDataBinding
{
  public final Group emptyGroup;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeLayout;
  
  /**
   * iv and tvTip are dropped. The empty state's views can be reached only through emptyGroup.
   */
  public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount, Group emptyGroup, AppCompatImageView iv, SwipeRefreshLayout swipeLayout, RecyclerView recyclerView, TextView tvTip)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyGroup = emptyGroup;
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
  }
}
