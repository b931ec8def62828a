/*
 * Holds the views of a detail list layout together with two nested bindings for included layouts.
 * The constructor registers each non-null included binding as contained in this one, so
 * monthBinding and headerBinding reach their own views while this binding stays their parent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListView;

public abstract class DetailListBinding extends ViewDataBinding {
    public final DetailContentView detailContent;
    public final DetailListView detailList;
    public final DataMonthView monthView;
    public final CommTimeSelectBinding monthBinding;
    public final ImageTextPairBinding headerBinding;
    public final TextView dateText;

    /**
     * The date argument is stored as dateText. The divider argument is not kept in a field.
     */
    public DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount, DetailContentView detailContent,
            DetailListView detailList, DataMonthView monthView, CommTimeSelectBinding monthBinding,
            ImageTextPairBinding headerBinding, TextView date, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContent = detailContent;
        this.detailList = detailList;
        this.monthView = monthView;
        this.monthBinding = monthBinding;
        // mark this binding as the container of the included one
        if (monthBinding != null) {
            setContainedBinding(monthBinding);
        }
        this.headerBinding = headerBinding;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        // Assigned last, after both included bindings have been registered.
        this.dateText = date;
    }
}
