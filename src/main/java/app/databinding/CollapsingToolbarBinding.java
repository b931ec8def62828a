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
 * Binding for the collapsing layoutToolbar screen. Fifteen of the constructor's views are kept as
 * fields, and the rest are accepted only to fill the argument list.
 */
public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final BatteryView batteryView;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutDial;
    public final Group group;
    public final QMUIConstraintLayout layoutDevice;

    public final AppCompatImageView ivAvatar;
    public final AppCompatImageView ivToolbarAvatar;
    public final AppCompatImageView layoutSync;
    public final AppCompatImageView ivDial;
    public final RecyclerView recyclerView;
    public final Toolbar layoutToolbar;
    public final TextView tvBattery;
    public final TextView tvName;
    public final TextView tvConnectState;
    public final TextView tvToolbarName;

    /**
     * Takes 25 views by position. The ten not stored are the two extra constraint layouts, the
     * collapsing layout, ivWatch, line, nestedScrollView, tvFirst, tvFourthSecond, tvThird and
     * tvWatchMac. Many arguments share a type, so swapping two TextViews, for example tvName and
     * tvToolbarName, still compiles and binds the wrong view.
     */
    public CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, BatteryView batteryView, QMUIConstraintLayout layoutDevice, ConstraintLayout layoutHeader, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CollapsingToolbarLayout collapsingToolbarLayout, Group group, AppCompatImageView ivAvatar, AppCompatImageView ivToolbarAvatar, AppCompatImageView layoutSync, AppCompatImageView ivDial, AppCompatImageView ivWatch, View line, RecyclerView recyclerView, NestedScrollView nestedScrollView, Toolbar layoutToolbar, TextView tvBattery, TextView tvFirst, TextView tvConnectState, TextView tvFourthSecond, TextView tvName, TextView tvToolbarName, TextView tvThird, TextView tvWatchMac) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.batteryView = batteryView;
        this.layoutDevice = layoutDevice;
        this.layoutHeader = layoutHeader;
        this.layoutDial = constraintLayout2;
        this.group = group;
        this.ivAvatar = ivAvatar;
        this.ivToolbarAvatar = ivToolbarAvatar;
        this.layoutSync = layoutSync;
        this.ivDial = ivDial;
        this.recyclerView = recyclerView;
        this.layoutToolbar = layoutToolbar;
        this.tvBattery = tvBattery;
        this.tvName = tvName;
        this.tvConnectState = tvConnectState;
        this.tvToolbarName = tvToolbarName;
    }


}
