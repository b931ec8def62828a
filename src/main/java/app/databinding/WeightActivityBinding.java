/*
 * Binding base for the weight screen. It holds a top bar, a swipe-refresh container, a weight line
 * chart in a horizontal scroll view, three Groups and a set of value and unit texts. A bottom
 * navigation bar also appears. The static inflate method builds it from the weight layout. The
 * constructor stores only the views that later code can reach through fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.health.yanhe.doctor.R;
import com.health.yanhe.weight.widget.WeightLineCharView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class WeightActivityBinding
  extends ViewDataBinding
{
  public final BottomNavigationBar bottomNav;
  public final View chartDivider;
  public final QMUIConstraintLayout contentLayout;
  public final TextView dateText;
  public final View divider;
  public final Group groupOne;
  public final Group groupThree;
  public final Group groupTwo;
  public final TextView hintText;
  public final TextView lastUnit;
  public final TextView lastValue;
  public final TextView noteText;
  public final TextView rangeEnd;
  public final AppCompatTextView rangeStart;
  public final TextView rangeTip;
  public final SwipeRefreshLayout refreshLayout;
  public final HorizontalScrollView scrollView;
  public final TextView statusText;
  public final QMUITopBarLayout topBar;
  public final TextView trendText;
  public final TextView unitText;
  public final TextView weightUnit;
  public final WeightLineCharView weightChart;
  public final TextView weightValue;
  
  /**
   * The three guidelines, ivWeight, historyContainer, tipScrollView, rangeLabel and noteLabel are
   * accepted but not stored. navigation is stored as bottomNav, contentContainer as contentLayout
   * and weightLineChart as weightChart.
   */
  public WeightActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationBar navigation, QMUIConstraintLayout contentContainer, Guideline guideline2, Guideline guideline3, Guideline guideline4, Group groupOne, Group groupTwo, Group groupThree, AppCompatImageView ivWeight, WeightLineCharView weightLineChart, LinearLayout historyContainer, View chartDivider, NestedScrollView tipScrollView, SwipeRefreshLayout refreshLayout, HorizontalScrollView scrollView, QMUITopBarLayout topBar, TextView weightValue, TextView weightUnit, TextView lastValue, TextView lastUnit, TextView trendText, TextView statusText, AppCompatTextView rangeStart, TextView rangeLabel, TextView rangeEnd, TextView rangeTip, TextView unitText, TextView dateText, TextView noteLabel, TextView hintText, TextView noteText, View divider)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = navigation;
    this.contentLayout = contentContainer;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.weightChart = weightLineChart;
    this.chartDivider = chartDivider;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.weightValue = weightValue;
    this.weightUnit = weightUnit;
    this.lastValue = lastValue;
    this.lastUnit = lastUnit;
    this.trendText = trendText;
    this.statusText = statusText;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
    this.rangeTip = rangeTip;
    this.unitText = unitText;
    this.dateText = dateText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.divider = divider;
  }
  
  public static WeightActivityBinding inflate(LayoutInflater inflater)
  {
    // The parent is null and attachToRoot is false, so the caller must attach getRoot() itself.
    return (WeightActivityBinding)inflateInternal(inflater, R.layout.weight_activity_layout, null, false, DataBindingUtil.getDefaultComponent());
  }
}
