package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

/**
 * Abstract base for the HRV screen. Subclasses fill the slot array and pass each view in this
 * exact parameter order.
 */
public abstract class HrvActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    public HrvActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group group
        , com.health.yanhe.views.HeartView heartView
        , com.qmuiteam.qmui.layout.QMUIConstraintLayout layoutRoot
        , android.widget.ImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , android.widget.ImageView ivKcalMore
        , androidx.appcompat.widget.AppCompatImageView ivNoData
        , app.databinding.CommNoTablayoutTimeSelectBinding noTabTimeSelect
        , android.view.View llHrv
        , androidx.recyclerview.widget.RecyclerView recyelerview
        , app.databinding.HrvBinding hrvLayout
        , android.widget.TextView tvEmptyTip
        , android.widget.TextView tvHartrateName
        , android.widget.TextView tvHighValue
        , android.widget.TextView tvHighValueUnit
        , android.widget.TextView tvHrvHealthTitle
        , android.widget.TextView tvHrvValue
        , android.widget.TextView tvScatterReferenceTitle
        , android.widget.TextView tvScatterTitle
        , android.widget.TextView tvTag0
        , android.widget.TextView tvTag100
        , android.widget.TextView tvTag50
        , android.view.View vPoint
        , android.view.View view
        ) {
        // Only the views assigned below are kept. The other parameters are accepted to match the
        // argument list and then dropped.
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.heartView = heartView;
        this.layoutRoot = layoutRoot;
        this.ivKcalMore = ivKcalMore;
        this.noTabTimeSelect = noTabTimeSelect;
        // Marks the included time-select binding as contained in this one. The same is done for
        // hrvLayout below.
        setContainedBinding(this.noTabTimeSelect);
        this.llHrv = llHrv;
        this.recyelerview = recyelerview;
        this.hrvLayout = hrvLayout;
        setContainedBinding(this.hrvLayout);
        this.tvHrvValue = tvHrvValue;
        this.tvHighValue = tvHighValue;
        this.vPoint = vPoint;
    }
    @NonNull
    public final com.health.yanhe.views.HeartView heartView;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.ImageView ivKcalMore;
    @NonNull
    public final app.databinding.CommNoTablayoutTimeSelectBinding noTabTimeSelect;
    @NonNull
    public final android.view.View llHrv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyelerview;
    @NonNull
    public final app.databinding.HrvBinding hrvLayout;
    @NonNull
    public final android.widget.TextView tvHrvValue;
    @NonNull
    public final android.widget.TextView tvHighValue;
    @NonNull
    public final android.view.View vPoint;
    @NonNull
    public static HrvActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates activity_hrv with no parent and attachToParent false. The caller must attach
        // the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hrv, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
