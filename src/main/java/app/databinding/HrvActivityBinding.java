/*
 * Abstract binding for the activity_hrv layout. Its constructor takes twenty-two views and two
 * included bindings in a fixed positional order. It keeps twelve of them as final fields and
 * registers the includes commTimeLayout and hrvLayout with setContainedBinding, so their rebind
 * requests go through this binding. inflate builds the layout through ViewDataBinding with the
 * default component and no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingUtil;

public abstract class HrvActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    /**
     * Subclasses pass views by position, so each argument must arrive in the place of its type;
     * HrvDetailBinding, for instance, passes slot 24 as group and slot 2 as layoutRoot.
     */
    public HrvActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group group
        , com.health.yanhe.views.HeartView heartView
        , com.qmuiteam.qmui.layout.QMUIConstraintLayout layoutRoot
        , android.widget.ImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , android.widget.ImageView ivKcalMore
        , androidx.appcompat.widget.AppCompatImageView ivNoData
        , app.databinding.ImageTextItemBinding commTimeLayout
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.databinding.HrvBinding hrvLayout
        , android.widget.TextView tvEmptyTip
        , android.widget.TextView tvHartrateName
        , android.widget.TextView tvValue
        , android.widget.TextView tvHighValueUnit
        , android.widget.TextView tvHrvHealthTitle
        , android.widget.TextView tvUnit
        , android.widget.TextView tvScatterReferenceTitle
        , android.widget.TextView tvScatterTitle
        , android.widget.TextView tvTag0
        , android.widget.TextView tvTag100
        , android.widget.TextView tvTag50
        , android.view.View viewFooter
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The final fields declared below the constructor are still assigned exactly once here,
        // which Java allows for blank finals whatever their place in the text.
        this.group = group;
        this.heartView = heartView;
        this.layoutRoot = layoutRoot;
        this.ivIcon = ivIcon;
        this.ivKcalMore = ivKcalMore;
        this.commTimeLayout = commTimeLayout;
        setContainedBinding(this.commTimeLayout);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.hrvLayout = hrvLayout;
        setContainedBinding(this.hrvLayout);
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
        this.viewFooter = viewFooter;
    }
    @NonNull
    public final com.health.yanhe.views.HeartView heartView;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIConstraintLayout layoutRoot;
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivKcalMore;
    @NonNull
    public final app.databinding.ImageTextItemBinding commTimeLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.databinding.HrvBinding hrvLayout;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.view.View viewFooter;
    @NonNull
    public static HrvActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the caller must attach the returned root itself,
        // for example through setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hrv, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
