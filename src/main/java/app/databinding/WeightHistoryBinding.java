/*
 * Holds the views of weight_history_activity_layout, each set once by the constructor: a
 * LinearLayout root, a SwipeRefreshLayout, an EpoxyRecyclerView and a QMUITopBarLayout. inflate
 * builds the tree with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import androidx.databinding.DataBindingUtil;

public abstract class WeightHistoryBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * RecyclerView subclass from the Airbnb Epoxy library.
     */
    public final EpoxyRecyclerView recyclerView;

    public final QMUITopBarLayout topBar;

    public WeightHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, SwipeRefreshLayout swipeRefresh, EpoxyRecyclerView recyclerView, QMUITopBarLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's XML layout parameters are not
     * applied by a parent, and the caller must attach the root itself.
     */
    public static WeightHistoryBinding inflate(LayoutInflater inflater) {
        return (WeightHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weight_history_activity_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
