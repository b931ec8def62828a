/*
 * Abstract base that exposes the views of the health detail layout as final fields, among them a
 * battery view, a scope chart, a refresh layout, a circle progress, two divider views and many
 * TextViews. Its single constructor forwards the binding component, root and local field count to
 * ViewDataBinding. It then assigns each field from one of its positional arguments, so subclasses
 * reach every view by field name instead of by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health.yanhe.views.BatteryView;
import com.health.yanhe.views.HealthScopeChartView;
import com.health.yanhe.views.HeatlhCircleProgress;

public abstract class HealthDetailBinding extends ViewDataBinding {
  @NonNull
  public final Group groupRoot;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * dividerView and bottomDivider are typed as plain View, so callers get no widget-specific
   * methods from them.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final HealthScopeChartView healthScopeChart;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView avgText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * tvRank keeps the argument's name, unlike the renamed hint, level and percent fields.
   */
  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final HeatlhCircleProgress circleProgress;

  /**
   * Arguments are matched by position, and many share the TextView or AppCompatImageView type. A
   * subclass that swaps two slots still compiles but fills a field with the wrong view.
   */
  public HealthDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFirst, ConstraintLayout clSecond, ConstraintLayout clThird,
      ConstraintLayout clFour, ConstraintLayout clFive, ConstraintLayout clSix,
      ConstraintLayout clSeven, ConstraintLayout clEight, ConstraintLayout clNine,
      Group groupRoot, BatteryView batteryView,
      AppCompatImageView iconImage, TextView tvTitle, AppCompatImageView imageView12,
      AppCompatImageView imageView7, AppCompatImageView imageView2, AppCompatImageView imageView3,
      AppCompatImageView imageView4, AppCompatImageView imageView5, AppCompatImageView imageView6,
      AppCompatImageView imageView13, View dividerView, HealthScopeChartView healthScopeChart,
      SwipeRefreshLayout refreshLayout, TextView titleText, TextView valueText,
      TextView titleFirst, TextView timeText, TextView dateText, TextView titleSecond,
      TextView rangeText, TextView minText, TextView titleThird, TextView maxText, TextView avgText,
      TextView titleFour, TextView unitText, TextView statusText, TextView tvHint,
      TextView titleFifth, TextView stepText, TextView countText, TextView tvLevel,
      TextView tvPercent, TextView tvMinuteText, TextView titleSix, TextView secondaryText,
      TextView titleSeven, TextView tertiaryText, TextView tvRank, TextView titleEight,
      TextView footerText, View bottomDivider, View imageView, HeatlhCircleProgress circleProgress) {
    // _localFieldCount is handed straight to ViewDataBinding, which sizes its per-field listener
    // storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    // None of these assignments checks for null; a subclass must pass real views, as the @NonNull
    // markers on the fields require.
    this.groupRoot = groupRoot;
    this.batteryView = batteryView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.healthScopeChart = healthScopeChart;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.rangeText = rangeText;
    this.minText = minText;
    this.maxText = maxText;
    this.avgText = avgText;
    this.unitText = unitText;
    this.statusText = statusText;
    // hintText, levelText, percentText and descText take their views from tvHint, tvLevel,
    // tvPercent and tvMinuteText, so those four parameters decide what these fields show.
    this.hintText = tvHint;
    this.stepText = stepText;
    this.countText = countText;
    this.levelText = tvLevel;
    this.percentText = tvPercent;
    this.descText = tvMinuteText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.tvRank = tvRank;
    this.footerText = footerText;
    this.bottomDivider = bottomDivider;
    this.circleProgress = circleProgress;
  }
}
