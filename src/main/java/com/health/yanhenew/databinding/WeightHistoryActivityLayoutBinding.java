/*
 * Binds the weight history layout: an Epoxy list, a LinearLayout, pull to refresh and the top bar
 * under a window inset root. bind looks up rv_history, ll_empty, rl_refresh and topbar in that
 * order and throws a NullPointerException naming the first one absent. The root itself is cast,
 * not searched.
 */
package com.health.yanhenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.health.yanhenew.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * View binding for weight_history_activity_layout: the weight history list, its empty state and
 * the pull to refresh around it.
 */
public final class WeightHistoryActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Holds ll_empty, a child LinearLayout, not the layout root; the root is reached through
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds rl_refresh. The weight layout binds the same id name, but each binding searches only
   * under its own root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final QMUITopBarLayout topBar;

  private WeightHistoryActivityLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull EpoxyRecyclerView recyclerView, @NonNull LinearLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightHistoryActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built detached with a null parent; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.weight_history_activity_layout, null, false));
  }

  @NonNull
  public static WeightHistoryActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_history;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a QMUIWindowInsetLayout2.
      return new WeightHistoryActivityLayoutBinding((QMUIWindowInsetLayout2) rootView, recyclerView, rootLayout, swipeRefresh, topBar);
    }
    // After a break, id names the missing view. With ll_empty absent, rl_refresh and topbar are
    // never searched and the message gives ll_empty's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
