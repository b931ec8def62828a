/*
 * Binds the weight layout's views to fields: weight, time and BMI texts, level and threshold
 * labels, a level bar with an indicator, two constraint groups, a card, a horizontal scroller, the
 * line chart, pull to refresh, the top bar and bottom tabs. inflate builds the tree detached. bind
 * looks up all 24 children by id in one fixed order, then casts the root to
 * QMUIWindowInsetLayout2. The first absent id ends the lookups with a NullPointerException naming
 * it, so a binding that is returned never holds a null field.
 */
package com.health.yanhenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.health.yanhe.weight.widget.WeightLineCharView;
import com.health.yanhenew.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * View binding for weight_activity_layout: the latest weight and BMI with its level bar, the
 * weight chart card and the bottom tabs.
 */
public final class WeightActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * Holds the view with id sv_char.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final BottomNavigationBar bottomNav;

  /**
   * Holds v_point; it is typed only as View, so moving or styling it goes through plain View
   * methods.
   */
  @NonNull
  public final View bmiIndicator;

  /**
   * Holds ll_level, a LinearLayout.
   */
  @NonNull
  public final LinearLayout bmiBar;

  /**
   * A ConstraintLayout Group for gp_bmi. Setting its visibility applies to every view it
   * references in the layout, so showing or hiding those views together goes through this field.
   */
  @NonNull
  public final Group layoutBmi;

  /**
   * Holds cv_card, a QMUI layout, so corner radius and shadow can be set on it through
   * IQMUILayout, as d0.a(IQMUILayout) does.
   */
  @NonNull
  public final QMUIConstraintLayout layoutChart;

  /**
   * Group for gp_empty; like layoutBmi, its visibility covers all the views it references.
   */
  @NonNull
  public final Group layoutNoData;

  /**
   * Holds the view with id rl_refresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Holds the view with id tv_empty_tip.
   */
  @NonNull
  public final TextView tvBmiHint;

  @NonNull
  public final TextView tvBmiLevel;

  /**
   * Holds the view with id tv_dsp.
   */
  @NonNull
  public final TextView tvBmiPlaceholder;

  @NonNull
  public final TextView tvBmiValue;

  /**
   * Holds the view with id tv_unit.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * Holds tv_level_1. The level labels map tv_level_0 to tvLevelThin, 1 to tvLevelNormal, 2 to
   * tvLevelOverweight and 3 to tvLevelObese.
   */
  @NonNull
  public final TextView tvLevelNormal;

  @NonNull
  public final TextView tvLevelObese;

  @NonNull
  public final TextView tvLevelOverweight;

  @NonNull
  public final TextView tvLevelThin;

  /**
   * Holds tv_3. The threshold labels map tv_1, tv_2 and tv_3 to tvThresholdUnderweight,
   * tvThresholdOverweight and tvThresholdObese, in that order.
   */
  @NonNull
  public final TextView tvThresholdObese;

  @NonNull
  public final TextView tvThresholdOverweight;

  @NonNull
  public final TextView tvThresholdUnderweight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Holds line_char, a WeightLineCharView.
   */
  @NonNull
  public final WeightLineCharView weightLineChart;

  private WeightActivityLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull HorizontalScrollView scrollView, @NonNull BottomNavigationBar bottomNav, @NonNull View bmiIndicator, @NonNull LinearLayout bmiBar, @NonNull Group layoutBmi, @NonNull QMUIConstraintLayout layoutChart, @NonNull Group layoutNoData, @NonNull SwipeRefreshLayout refreshLayout, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvBmiHint, @NonNull TextView tvBmiLevel, @NonNull TextView tvBmiPlaceholder, @NonNull TextView tvBmiValue, @NonNull TextView tvDate, @NonNull TextView tvLevelNormal, @NonNull TextView tvLevelObese, @NonNull TextView tvLevelOverweight, @NonNull TextView tvLevelThin, @NonNull TextView tvThresholdObese, @NonNull TextView tvThresholdOverweight, @NonNull TextView tvThresholdUnderweight, @NonNull TextView tvTime, @NonNull TextView tvWeightValue, @NonNull WeightLineCharView weightLineChart) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.bottomNav = bottomNav;
    this.bmiIndicator = bmiIndicator;
    this.bmiBar = bmiBar;
    this.layoutBmi = layoutBmi;
    this.layoutChart = layoutChart;
    this.layoutNoData = layoutNoData;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvBmiHint = tvBmiHint;
    this.tvBmiLevel = tvBmiLevel;
    this.tvBmiPlaceholder = tvBmiPlaceholder;
    this.tvBmiValue = tvBmiValue;
    this.tvDate = tvDate;
    this.tvLevelNormal = tvLevelNormal;
    this.tvLevelObese = tvLevelObese;
    this.tvLevelOverweight = tvLevelOverweight;
    this.tvLevelThin = tvLevelThin;
    this.tvThresholdObese = tvThresholdObese;
    this.tvThresholdOverweight = tvThresholdOverweight;
    this.tvThresholdUnderweight = tvThresholdUnderweight;
    this.tvTime = tvTime;
    this.tvWeightValue = tvWeightValue;
    this.weightLineChart = weightLineChart;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against a container; the
    // caller attaches getRoot().
    return bind(inflater.inflate(R.layout.weight_activity_layout, null, false));
  }

  @NonNull
  public static WeightActivityLayoutBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so after a break it names the missing view. With tv_bmi
    // absent, the message carries tv_bmi's full resource name and the eleven lookups after it are
    // skipped.
    int id;
    missingId: {
      // Adding a view takes four matching changes: a new field, a constructor parameter, a lookup
      // in this block and the argument in the constructor call below, in the same position as the
      // parameter.
      id = R.id.sv_char;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationBar bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.v_point;
      View bmiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bmiIndicator == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout bmiBar = ViewBindings.findChildViewById(rootView, id);
      if (bmiBar == null) {
        break missingId;
      }

      id = R.id.gp_bmi;
      Group layoutBmi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBmi == null) {
        break missingId;
      }

      id = R.id.cv_card;
      QMUIConstraintLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.gp_empty;
      Group layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvBmiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiHint == null) {
        break missingId;
      }

      id = R.id.tv_bmi_level;
      TextView tvBmiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiLevel == null) {
        break missingId;
      }

      id = R.id.tv_dsp;
      TextView tvBmiPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_level_1;
      TextView tvLevelNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNormal == null) {
        break missingId;
      }

      id = R.id.tv_level_3;
      TextView tvLevelObese = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelObese == null) {
        break missingId;
      }

      id = R.id.tv_level_2;
      TextView tvLevelOverweight = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelOverweight == null) {
        break missingId;
      }

      id = R.id.tv_level_0;
      TextView tvLevelThin = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelThin == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tvThresholdObese = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdObese == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tvThresholdOverweight = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdOverweight == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tvThresholdUnderweight = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdUnderweight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.line_char;
      WeightLineCharView weightLineChart = ViewBindings.findChildViewById(rootView, id);
      if (weightLineChart == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast still throws ClassCastException if
      // the layout's root is not a QMUIWindowInsetLayout2.
      return new WeightActivityLayoutBinding((QMUIWindowInsetLayout2) rootView, scrollView, bottomNav, bmiIndicator, bmiBar, layoutBmi, layoutChart, layoutNoData, refreshLayout, topBar, tvBmiHint, tvBmiLevel, tvBmiPlaceholder, tvBmiValue, tvDate, tvLevelNormal, tvLevelObese, tvLevelOverweight, tvLevelThin, tvThresholdObese, tvThresholdOverweight, tvThresholdUnderweight, tvTime, tvWeightValue, weightLineChart);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
