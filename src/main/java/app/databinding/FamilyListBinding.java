/*
 * Base binding for a list layout. Its constructor receives an add button, an empty-state group and
 * image, a RecyclerView, a refresh layout and a text view, and passes the component, root and
 * field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.family.widaget.CustomSwipeRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FamilyListBinding extends ViewDataBinding {

    /**
     * Refresh layout from the app's family package. It is the one view that callers can reach
     * through this binding's fields.
     */
    public final CustomSwipeRefreshLayout refreshLayout;

    public FamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton addButton, Group emptyGroup, AppCompatImageView emptyImage, RecyclerView healthList, CustomSwipeRefreshLayout refreshLayout, TextView tv0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
