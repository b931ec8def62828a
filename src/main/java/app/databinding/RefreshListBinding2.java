/*
 * Abstract binding for a refreshable list screen that keeps a Group, the SwipeRefreshLayout, the
 * RecyclerView and tvEmpty as final fields, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvEmpty;
    /**
     * Arguments arrive by position; ivNoData sits between group and refreshLayout, so callers must
     * keep that order when passing views.
     */
    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group group
        , androidx.appcompat.widget.AppCompatImageView ivNoData
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvEmpty
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
}
