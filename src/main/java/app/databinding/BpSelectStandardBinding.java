/*
 * Abstract binding for the bp_activity_select_standard layout that exposes its EpoxyRecyclerView
 * and QMUI top bar, and inflates that layout through ViewDataBinding with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingUtil;

public abstract class BpSelectStandardBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topBar;
    public BpSelectStandardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.epoxy.EpoxyRecyclerView recyclerView
        , com.qmuiteam.qmui.widget.QMUITopBarLayout topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
    @NonNull
    public static BpSelectStandardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the caller must add the returned binding's root to
        // a view tree itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bp_activity_select_standard, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
