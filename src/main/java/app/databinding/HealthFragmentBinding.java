/*
 * Holds typed references to the views of the fragment_health layout and inflates that layout
 * through the library's default binding component. Callers get an instance from inflate and then
 * reach views through its public final fields. These include a title and subtitle, nine
 * QMUIConstraintLayout containers, a detail group, a battery view, three circular progress views,
 * a scope chart, a swipe refresh layout and 31 stat text views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.BatteryView;
import com.health.yanhe.views.HeatlhCircleProgress;
import com.health.yanhe.views.HealthScopeChartView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import androidx.databinding.DataBindingUtil;

public abstract class HealthFragmentBinding extends ViewDataBinding {

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final ConstraintLayout clTop;

    public final ConstraintLayout clBottom;

    /**
     * Nine containers numbered 1-9, all of the QMUI library's QMUIConstraintLayout type.
     */
    public final QMUIConstraintLayout qlItem1;

    public final QMUIConstraintLayout qlItem2;

    public final QMUIConstraintLayout qlItem3;

    public final QMUIConstraintLayout qlItem4;

    public final QMUIConstraintLayout qlItem5;

    public final QMUIConstraintLayout qlItem6;

    public final QMUIConstraintLayout qlItem7;

    public final QMUIConstraintLayout qlItem8;

    public final QMUIConstraintLayout qlItem9;

    /**
     * A ConstraintLayout Group, so one visibility change applies to every view it references. The
     * tvDetail text view that follows is a separate field.
     */
    public final Group groupDetail;

    public final TextView tvDetail;

    /**
     * App-specific battery widget, stored next to the ivBattery image.
     */
    public final BatteryView batteryView;

    public final AppCompatImageView ivBattery;

    public final View viewDivider1;

    public final View viewDivider2;

    /**
     * Main circular progress view. Its value and unit text views are the two fields that follow.
     */
    public final HeatlhCircleProgress circleProgressMain;

    public final TextView tvProgressValue;

    public final TextView tvProgressUnit;

    /**
     * App-specific chart widget from the app's views package.
     */
    public final HealthScopeChartView scopeChart;

    /**
     * AndroidX SwipeRefreshLayout. Its listener and refreshing state are set by callers, not by
     * this binding.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final TextView tvRefreshHint;

    /**
     * Stat text views numbered 1-31. In the constructor's parameter list they are interleaved with
     * label views; for example, tvLabel1 and tvLabel2 sit between tvStat3 and tvStat4. A field's
     * number therefore does not match its parameter position.
     */
    public final TextView tvStat1;

    public final TextView tvStat2;

    public final TextView tvStat3;

    public final TextView tvStat4;

    public final TextView tvStat5;

    public final TextView tvStat6;

    public final TextView tvStat7;

    public final TextView tvStat8;

    public final TextView tvStat9;

    public final TextView tvStat10;

    public final TextView tvStat11;

    public final TextView tvStat12;

    public final TextView tvStat13;

    public final TextView tvStat14;

    public final TextView tvStat15;

    public final TextView tvStat16;

    public final TextView tvStat17;

    public final TextView tvStat18;

    public final TextView tvStat19;

    public final TextView tvStat20;

    public final TextView tvStat21;

    public final TextView tvStat22;

    public final TextView tvStat23;

    public final TextView tvStat24;

    public final TextView tvStat25;

    public final TextView tvStat26;

    public final TextView tvStat27;

    public final TextView tvStat28;

    public final TextView tvStat29;

    public final TextView tvStat30;

    public final TextView tvStat31;

    /**
     * Two plain Views, stored without a narrower type.
     */
    public final View viewStat1;

    public final View viewStat2;

    /**
     * Two more circular progress views of the same type as circleProgressMain. The constructor
     * assigns them last.
     */
    public final HeatlhCircleProgress circleProgressSub1;

    public final HeatlhCircleProgress circleProgressSub2;

    /**
     * Every view arrives as a positional argument, and most share the TextView type, so passing
     * them in a different order compiles but binds the wrong view to a field. The caller must
     * follow this exact order. Assignments have no null checks, so a null argument leaves its
     * field null.
     */
    public HealthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvSubtitle, ConstraintLayout clTop, ConstraintLayout clBottom, QMUIConstraintLayout qlItem1, QMUIConstraintLayout qlItem2, QMUIConstraintLayout qlItem3, QMUIConstraintLayout qlItem4, QMUIConstraintLayout qlItem5, QMUIConstraintLayout qlItem6, QMUIConstraintLayout qlItem7, QMUIConstraintLayout qlItem8, QMUIConstraintLayout qlItem9, Group groupDetail, TextView tvDetail, BatteryView batteryView, AppCompatImageView ivBattery, TextView circleProgressMainUnit, AppCompatImageView ivIcon4, ImageView ivIcon1, ImageView ivIcon2, AppCompatImageView ivIcon5, ImageView ivIcon3, ImageView ivIcon6, ImageView ivIcon7, ImageView ivIcon8, AppCompatImageView ivShare, View viewDivider1, View viewDivider2, HeatlhCircleProgress circleProgressMain, TextView tvProgressValue, TextView tvProgressUnit, HealthScopeChartView scopeChart, Group groupRefresh, SwipeRefreshLayout swipeRefresh, TextView tvRefreshHint, TextView tvStat1, TextView tvStat2, TextView tvStat3, TextView tvLabel1, TextView tvLabel2, TextView tvStat4, TextView tvLabel3, TextView tvStat5, TextView tvLabel4, TextView tvLabel5, TextView tvStat6, TextView tvStat7, TextView tvStat8, TextView tvStat9, TextView tvLabel6, TextView tvStat10, TextView tvStat11, TextView tvStat12, TextView tvStat13, TextView tvLabel7, TextView tvStat14, TextView tvStat15, TextView tvLabel8, TextView tvLabel9, TextView tvStat16, TextView tvLabel10, TextView tvStat17, TextView tvStat18, TextView tvStat19, TextView tvLabel11, TextView tvStat20, TextView tvStat21, TextView tvLabel12, TextView tvStat22, TextView tvStat23, TextView tvStat24, TextView tvStat25, TextView tvLabel13, TextView tvStat26, TextView tvLabel14, TextView tvStat27, TextView tvStat28, TextView tvLabel15, TextView tvStat29, TextView tvStat30, TextView tvLabel16, TextView tvStat31, View viewStat1, View viewStat2, View viewTooltipTrigger, HeatlhCircleProgress circleProgressSub1, HeatlhCircleProgress circleProgressSub2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.clTop = clTop;
        this.clBottom = clBottom;
        this.qlItem1 = qlItem1;
        this.qlItem2 = qlItem2;
        this.qlItem3 = qlItem3;
        this.qlItem4 = qlItem4;
        this.qlItem5 = qlItem5;
        this.qlItem6 = qlItem6;
        this.qlItem7 = qlItem7;
        this.qlItem8 = qlItem8;
        this.qlItem9 = qlItem9;
        this.groupDetail = groupDetail;
        this.tvDetail = tvDetail;
        this.batteryView = batteryView;
        this.ivBattery = ivBattery;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.circleProgressMain = circleProgressMain;
        this.tvProgressValue = tvProgressValue;
        this.tvProgressUnit = tvProgressUnit;
        this.scopeChart = scopeChart;
        this.swipeRefresh = swipeRefresh;
        this.tvRefreshHint = tvRefreshHint;
        this.tvStat1 = tvStat1;
        this.tvStat2 = tvStat2;
        this.tvStat3 = tvStat3;
        this.tvStat4 = tvStat4;
        this.tvStat5 = tvStat5;
        this.tvStat6 = tvStat6;
        this.tvStat7 = tvStat7;
        this.tvStat8 = tvStat8;
        this.tvStat9 = tvStat9;
        this.tvStat10 = tvStat10;
        this.tvStat11 = tvStat11;
        this.tvStat12 = tvStat12;
        this.tvStat13 = tvStat13;
        this.tvStat14 = tvStat14;
        this.tvStat15 = tvStat15;
        this.tvStat16 = tvStat16;
        this.tvStat17 = tvStat17;
        this.tvStat18 = tvStat18;
        this.tvStat19 = tvStat19;
        this.tvStat20 = tvStat20;
        this.tvStat21 = tvStat21;
        this.tvStat22 = tvStat22;
        this.tvStat23 = tvStat23;
        this.tvStat24 = tvStat24;
        this.tvStat25 = tvStat25;
        this.tvStat26 = tvStat26;
        this.tvStat27 = tvStat27;
        this.tvStat28 = tvStat28;
        this.tvStat29 = tvStat29;
        this.tvStat30 = tvStat30;
        this.tvStat31 = tvStat31;
        this.viewStat1 = viewStat1;
        this.viewStat2 = viewStat2;
        this.circleProgressSub1 = circleProgressSub1;
        this.circleProgressSub2 = circleProgressSub2;
    }

    /**
     * inflateInternal inflates R.layout.fragment_health with DataBindingUtil's default component,
     * and the result is cast to this type. When attachToRoot is true, the tree is added to root;
     * otherwise root only supplies layout parameters.
     */
    public static HealthFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HealthFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_health, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
