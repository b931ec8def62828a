/*
 * Base binding for a list-style data-detail layout. It holds a DetailContentView, a
 * DetailListView, a DataWeekView, a tip text view and two included sub-bindings. The subclass
 * passes the found views in. Each included binding is registered as contained right after it is
 * stored, and both includes are annotated as nullable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListView;

public abstract class DataDetailListBinding extends ViewDataBinding {
    @NonNull
    public final DetailContentView detailContent;
    @NonNull
    public final DetailListView detailList;
    @NonNull
    public final DataWeekView dataWeek;
    @NonNull
    public final TextView tvMoreTip;
    @Nullable
    public final ImageTextPairBinding includeEmpty;
    @Nullable
    public final CommTimeSelectBinding includeTimeSelect;

    /**
     * localFieldCount is forwarded unchanged and decides how many observable slots ViewDataBinding
     * reserves for this binding.
     */
    public DataDetailListBinding(Object bindingComponent, View root, int localFieldCount, @NonNull DetailContentView detailContent, @NonNull DetailListView detailList, @NonNull DataWeekView dataWeek, ImageTextPairBinding includeEmptyBinding, CommTimeSelectBinding includeTimeSelectBinding, @NonNull TextView tvMoreTip, View view) {
        super(bindingComponent, root, localFieldCount);
        this.detailContent = detailContent;
        this.detailList = detailList;
        this.dataWeek = dataWeek;
        this.includeEmpty = includeEmptyBinding;
        setContainedBinding(this.includeEmpty);
        this.includeTimeSelect = includeTimeSelectBinding;
        setContainedBinding(this.includeTimeSelect);
        this.tvMoreTip = tvMoreTip;

    }


}
