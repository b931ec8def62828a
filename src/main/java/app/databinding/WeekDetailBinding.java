package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WeekDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.health.yanhe.views.DataWeekView weekView;
    @NonNull
    public final app.databinding.HeatEmptyBinding heatEmptyBinding;
    @NonNull
    public final com.health.yanhe.views.DetailContentSingleView detailContentView;
    @NonNull
    public final android.widget.TextView value;
    @NonNull
    public final app.databinding.TimeSelectBinding timeSelectBinding;
    @NonNull
    public final com.health.yanhe.views.DetailListView detailListView;

    /**
     * Subclasses pass views in this parameter order. The two included bindings are also stored as
     * fields and registered as contained bindings.
     */
    public WeekDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.health.yanhe.views.DetailContentSingleView detailContentView
        , com.health.yanhe.views.DetailListView detailListView
        , com.health.yanhe.views.DataWeekView weekView
        , app.databinding.HeatEmptyBinding heatEmptyBinding
        , app.databinding.TimeSelectBinding timeSelectBinding
        , android.widget.TextView label
        , android.widget.TextView value
        , android.widget.TextView unit
        , android.view.View line
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContentView = detailContentView;
        this.detailListView = detailListView;
        this.weekView = weekView;
        this.heatEmptyBinding = heatEmptyBinding;
        // Registering the included binding as contained routes its rebind requests through this
        // binding. timeSelectBinding is registered the same way below.
        setContainedBinding(this.heatEmptyBinding);
        this.timeSelectBinding = timeSelectBinding;
        setContainedBinding(this.timeSelectBinding);
        this.value = value;
    }

}
