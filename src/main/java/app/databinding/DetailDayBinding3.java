/*
 * Keeps references to a day detail screen's views: a content view, a list title view, a day view,
 * two included sub-bindings and three text views. At construction it attaches each included
 * binding that is present to itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListBPTitleView;

public abstract class DetailDayBinding3 extends ViewDataBinding {

    @NonNull
    public final DetailContentView detailContent;

    @NonNull
    public final DetailListBPTitleView cardList;

    @NonNull
    public final DataDayView dataDay;

    @NonNull
    public final CommTimeSelectBinding cardBinding;

    @NonNull
    public final ImageTextPairBinding chartBinding;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    /**
     * Subclasses must pass arguments in this exact order. Several same-typed TextView arguments
     * are told apart only by position, so swapping two compiles but fills the wrong field.
     */
    public DetailDayBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , DetailContentView detailContent
            , DetailListBPTitleView cardList
            , DataDayView dataDay
            , Guideline guideLine1
            , CommTimeSelectBinding cardBinding
            , ImageTextPairBinding chartBinding
            , TextView titleError
            , TextView titleView
            , TextView titleUnitView
            , TextView subtitleView
            , TextView valueView
            , View divider1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContent = detailContent;
        this.cardList = cardList;
        this.dataDay = dataDay;
        this.cardBinding = cardBinding;
        // included bindings are attached to this one
        if (cardBinding != null) {
            // setContainedBinding registers the included binding as contained in this one, so its
            // rebind requests are routed through this binding. The null check skips registration
            // when no binding is passed, but the field is still assigned.
            setContainedBinding(cardBinding);
        }
        this.chartBinding = chartBinding;
        if (chartBinding != null) {
            setContainedBinding(chartBinding);
        }
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
