/*
 * Binds the blood pressure standard selection layout: an Epoxy list and a top bar under a window
 * inset root. bind looks up rv_standard and then topbar, and stops at the first one that is
 * absent.
 */
package com.health.yanhenew.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.health.yanhenew.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * View binding for bp_activity_select_standard: the list of blood pressure standards to choose from.
 */
public final class BpActivitySelectStandardBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  private BpActivitySelectStandardBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull EpoxyRecyclerView recyclerView, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static BpActivitySelectStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned tree is detached, so the caller adds
    // getRoot() to the activity or a parent.
    return bind(inflater.inflate(R.layout.bp_activity_select_standard, null, false));
  }

  @NonNull
  public static BpActivitySelectStandardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_standard;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a QMUIWindowInsetLayout2.
      return new BpActivitySelectStandardBinding((QMUIWindowInsetLayout2) rootView, recyclerView, topBar);
    }
    // Reached only through break, so id is the lookup that failed. If rv_standard is present but
    // topbar is not, the message names topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
