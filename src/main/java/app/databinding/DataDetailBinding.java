/*
 * Base binding for a data-detail layout. It exposes a DetailContentView, a DetailListBPTitleView,
 * a DataWeekView, two included sub-bindings and three text views as public final fields. A
 * subclass locates these views and passes them to the constructor. The constructor stores the
 * views and links the two included bindings to this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataWeekView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListBPTitleView;

public abstract class DataDetailBinding extends ViewDataBinding {
    @NonNull
    public final DetailContentView detailContent;
    @NonNull
    public final DetailListBPTitleView detailListBpTitle;
    @NonNull
    public final DataWeekView dataWeek;
    @NonNull
    public final CommTimeSelectBinding includeEmpty;
    @NonNull
    public final ImageTextPairBinding includeTimeSelect;
    @NonNull
    public final TextView tvHighValue;
    @NonNull
    public final TextView tvLowValue;
    @NonNull
    public final TextView tvMoreTip;


    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding and sets how many observable slots
     * are reserved for later updateRegistration calls.
     */
    public DataDetailBinding(Object bindingComponent, View root, int localFieldCount, @NonNull DetailContentView detailContent, @NonNull DetailListBPTitleView detailListBpTitle, @NonNull DataWeekView dataWeek, @Nullable Guideline gl_line, @Nullable CommTimeSelectBinding includeEmpty, @Nullable ImageTextPairBinding includeTimeSelect, @NonNull TextView tvHighName, @NonNull TextView tvHighValue, @NonNull TextView tvLowName, @NonNull TextView tvLowValue, @NonNull TextView tvMoreTip, View view) {
        super(bindingComponent, root, localFieldCount);
        this.detailContent = detailContent;
        this.detailListBpTitle = detailListBpTitle;
        this.dataWeek = dataWeek;
        this.includeEmpty = includeEmpty;
        // Marks the included binding, just assigned to its field, as contained in this binding so
        // the nested binding is tied to its parent. The same step follows the second include.
        setContainedBinding(this.includeEmpty);
        this.includeTimeSelect = includeTimeSelect;
        setContainedBinding(this.includeTimeSelect);

        this.tvHighValue = tvHighValue;
        this.tvLowValue = tvLowValue;
        this.tvMoreTip = tvMoreTip;

    }
}
