/*
 * Inflates or binds the blood pressure guide layout and returns its root and top bar. inflate
 * builds the view tree with no parent. bind checks that the top bar exists and casts the root, and
 * the caller must attach getRoot() to a window or parent itself.
 */
package com.health.yanhenew.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.yanhenew.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * View binding for bp_activity_guide, the blood pressure measuring guide.
 */
public final class BpActivityGuideBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  private BpActivityGuideBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static BpActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bp_activity_guide, null, false));
  }

  @NonNull
  public static BpActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break straight to the throw below. At that point id
    // still holds the resource that was not found.
    missingId: {
      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new BpActivityGuideBinding((QMUIWindowInsetLayout2) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
