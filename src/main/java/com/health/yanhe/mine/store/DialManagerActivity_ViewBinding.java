package com.health.yanhe.mine.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import e.c.b;
import e.c.c;

/**
 * Binds DialManagerActivity's tab views and back-button click. a() undoes the binding.
 */
public class DialManagerActivity_ViewBinding implements Unbinder {
  public DialManagerActivity target;

  public View backView;

  public DialManagerActivity_ViewBinding(final DialManagerActivity target, View source) {
    this.target = target;

    View view;
    view = c.a(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = c.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    c.c(source, R.id.tv_kcal_name, "field 'tvKcalName'", TextView.class);
    c.c(source, R.id.iv_kcal_more, "field 'ivKcalMore'", ImageView.class);
    target.kcalTab = c.c(source, R.id.kcal_tab, "field 'kcalTab'", TabLayout.class);
    target.kcalVp = c.c(source, R.id.kcal_vp, "field 'kcalVp'", NoScrollViewPager.class);
  }

  @Override
  public void a() {
    DialManagerActivity target = this.target;
    // a() may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kcalTab = null;
    target.kcalVp = null;

    // The listener is removed so the released view no longer calls back into the cleared activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
