/*
 * Looks up DialManagerActivity's views in the source root, throwing if an id is missing or a view
 * has the wrong type, and stores them in the activity's fields. The back view gets a debouncing
 * listener that forwards to onViewClicked; unbind nulls the target, the pager fields and that
 * listener.
 */
package com.health.yanhe.mine.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DialManagerActivity's tab views and back-button click. unbind() undoes the binding.
 */
public class DialManagerActivity_ViewBinding implements Unbinder {
  public DialManagerActivity target;

  public View backView;

  public DialManagerActivity_ViewBinding(final DialManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message on failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Results are discarded; these lines only require both views to be in the layout.
    Utils.findRequiredViewAsType(source, R.id.tv_kcal_name, "field 'tvKcalName'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.iv_kcal_more, "field 'ivKcalMore'", ImageView.class);
    target.kcalTab = Utils.findRequiredViewAsType(source, R.id.kcal_tab, "field 'kcalTab'", TabLayout.class);
    target.kcalVp = Utils.findRequiredViewAsType(source, R.id.kcal_vp, "field 'kcalVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DialManagerActivity target = this.target;
    // unbind() may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kcalTab = null;
    target.kcalVp = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
