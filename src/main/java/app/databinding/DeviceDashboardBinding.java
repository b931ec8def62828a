/*
 * Abstract binding constructor for a dashboard layout. It accepts the battery view, layouts,
 * icons, list, scroll view and six text views in a fixed order but stores none of them; only the
 * root and the local field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.views.BatteryView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class DeviceDashboardBinding extends ViewDataBinding {

    public DeviceDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,BatteryView viewBattery
            ,QMUIConstraintLayout rootLayout
            ,ConstraintLayout layoutTop
            ,ConstraintLayout layoutBottom
            ,AppCompatImageView ivOne
            ,AppCompatImageView ivTwo
            ,AppCompatImageView ivThree
            ,View divider
            ,RecyclerView recyclerView
            ,NestedScrollView scrollView
            ,TextView tvOne
            ,TextView tvTwo
            ,TextView tvThree
            ,TextView tvFour
            ,TextView tvFive
            ,TextView tvSix
            ) {
        // Nothing here exposes the passed views, so a subclass that needs them must keep its own
        // references.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
