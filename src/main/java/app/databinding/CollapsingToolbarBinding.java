package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.health.yanhe.views.BatteryView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Binding for the collapsing toolbar screen. Fifteen of the constructor's views are kept as
 * fields, and the rest are accepted only to fill the argument list.
 */
public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final BatteryView batteryView;
    public final ConstraintLayout container;
    public final Group group;
    public final QMUIConstraintLayout qmuiRoot;

    public final AppCompatImageView ivFirst;
    public final AppCompatImageView ivSecond;
    public final AppCompatImageView ivThird;
    public final AppCompatImageView ivFourth;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvDeviceName;
    public final TextView tvSecond;
    public final TextView tvFourthFirst;
    public final TextView tvFourth;

    /**
     * Takes 25 views by position. The ten not stored are the two extra constraint layouts, the
     * collapsing layout, ivWatch, line, nestedScrollView, tvFirst, tvFourthSecond, tvThird and
     * tvWatchMac. Many arguments share a type, so swapping two TextViews, for example tvSecond and
     * tvFourth, still compiles and binds the wrong view.
     */
    public CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, BatteryView batteryView, QMUIConstraintLayout qmuiRoot, ConstraintLayout container, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CollapsingToolbarLayout collapsingToolbarLayout, Group group, AppCompatImageView ivFirst, AppCompatImageView ivSecond, AppCompatImageView ivThird, AppCompatImageView ivFourth, AppCompatImageView ivWatch, View line, RecyclerView recyclerView, NestedScrollView nestedScrollView, Toolbar toolbar, TextView tvDeviceName, TextView tvFirst, TextView tvFourthFirst, TextView tvFourthSecond, TextView tvSecond, TextView tvFourth, TextView tvThird, TextView tvWatchMac) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.batteryView = batteryView;
        this.qmuiRoot = qmuiRoot;
        this.container = container;
        this.group = group;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvDeviceName = tvDeviceName;
        this.tvSecond = tvSecond;
        this.tvFourthFirst = tvFourthFirst;
        this.tvFourth = tvFourth;
    }


}
