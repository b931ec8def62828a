package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListTitleView;

/**
 * Week view of a detail screen. Unlike the day view it keeps a list title and the unit text, and
 * it includes the same header and footer bindings.
 */
public abstract class DetailWeekBinding extends ViewDataBinding {

    @NonNull
    public final DetailContentSingleView detailHeaderContent;
    @NonNull
    public final DetailListTitleView listTitle;
    @NonNull
    public final DataWeekView dataView;
    @Nullable
    public final HeatEmptyBinding detailFooter;
    @Nullable
    public final TimeSelectBinding detailHeader;
    @NonNull
    public final TextView tvHighValue;
    @NonNull
    public final TextView tvHighValueUnit;

    public DetailWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DetailContentSingleView detailHeaderContent
            , DetailListTitleView listTitle
            , DataWeekView dataView
            , HeatEmptyBinding detailFooter
            , TimeSelectBinding detailHeader
            , TextView tvDayTime
            , TextView tvHighValue
            , TextView tvHighValueUnit
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailHeaderContent = detailHeaderContent;
        this.listTitle = listTitle;
        this.dataView = dataView;
        this.detailFooter = detailFooter;
        // Marks the footer as contained, so its rebind requests go through this binding instead of
        // being scheduled on their own.
        setContainedBinding(this.detailFooter);
        this.detailHeader = detailHeader;
        // Same for the header. Both included layouts then rebind together with this binding.
        setContainedBinding(this.detailHeader);
        this.tvHighValue = tvHighValue;
        this.tvHighValueUnit = tvHighValueUnit;
    }
}
