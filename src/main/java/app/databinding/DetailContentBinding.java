/*
 * Holds typed references to the views of a detail layout: a single-content view, a list title, a
 * month view, two value text views, and nested bindings for an included header and footer. The
 * constructor copies each view into a final field and registers each non-null nested binding as
 * contained in this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataMonthView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListTitleView;

public abstract class DetailContentBinding extends ViewDataBinding {

    public final DetailContentSingleView detailContentView;

    public final DetailListTitleView detailListTitle;

    public final DataMonthView monthView;

    /**
     * Nested binding for an included layout. When it is registered below, setContainedBinding
     * makes this binding its parent.
     */
    public final StatusItemBinding detailHeader;

    public final ImageTextPairBinding detailFooter;

    public final TextView tvDetailValue;

    public final TextView tvDetailUnit;

    public DetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount, DetailContentSingleView detailContentView, DetailListTitleView detailListTitle, DataMonthView monthView, StatusItemBinding detailHeader, ImageTextPairBinding detailFooter, TextView tvDetailTitle, TextView tvDetailValue, TextView tvDetailUnit, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContentView = detailContentView;
        this.detailListTitle = detailListTitle;
        this.monthView = monthView;
        this.detailHeader = detailHeader;
        // When null is passed, the field stays null and no contained binding is registered. The
        // same check is repeated for the footer.
        if (detailHeader !=null) {
            setContainedBinding(this.detailHeader);
        }
        this.detailFooter = detailFooter;
        if (detailFooter !=null) {
            setContainedBinding(this.detailFooter);
        }
        this.tvDetailValue = tvDetailValue;
        this.tvDetailUnit = tvDetailUnit;
    }
}
