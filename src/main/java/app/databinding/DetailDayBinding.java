package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.DetailListView;

/**
 * Day view of a detail screen with a time selector header and an empty-state footer as included
 * bindings. Both fields are nullable.
 */
public abstract class DetailDayBinding extends ViewDataBinding {

    @NonNull
    public final DetailContentSingleView detailHeaderContent;
    @NonNull
    public final DetailListView listView;
    @NonNull
    public final DataDayView dataView;
    @Nullable
    public final HeatEmptyBinding detailFooter;
    @Nullable
    public final TimeSelectBinding detailHeader;
    @NonNull
    public final TextView tvHighValue;

    public DetailDayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DetailContentSingleView detailHeaderContent
            , DetailListView listView
            , DataDayView dataView
            , HeatEmptyBinding detailFooter
            , TimeSelectBinding detailHeader
            , TextView tvDayTime
            , TextView tvHighValue
            , TextView tvHighValueUnit
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailHeaderContent = detailHeaderContent;
        this.listView = listView;
        this.dataView = dataView;
        this.detailFooter = detailFooter;
        // Marks the footer as contained, so its rebind requests go through this binding instead of
        // being scheduled on their own.
        setContainedBinding(this.detailFooter);
        this.detailHeader = detailHeader;
        // Same for the header, so both included layouts rebind together with this one.
        setContainedBinding(this.detailHeader);
        this.tvHighValue = tvHighValue;
    }
}
