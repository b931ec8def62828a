package com.health.yanhe.bloodoxygen;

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
 * Binds the screen's views and routes clicks on both the back and more icons to onViewClicked.
 */
public class BOActivity_ViewBinding implements Unbinder {
  public BOActivity target;

  public View viewBoBack;

  public View viewBoMore;

  public BOActivity_ViewBinding(final BOActivity target, View source) {
    this.target = target;

    View view;
    view = c.a(source, R.id.iv_bo_back, "field 'ivBoBack' and method 'onViewClicked'");
    target.ivBoBack = c.a(view, R.id.iv_bo_back, "field 'ivBoBack'", ImageView.class);
    viewBoBack = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = c.a(source, R.id.iv_bo_more, "field 'ivBoMore' and method 'onViewClicked'");
    target.ivBoMore = c.a(view, R.id.iv_bo_more, "field 'ivBoMore'", ImageView.class);
    viewBoMore = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.boTab = c.c(source, R.id.bo_tab, "field 'boTab'", TabLayout.class);
    target.boVp = c.c(source, R.id.bo_vp, "field 'boVp'", NoScrollViewPager.class);
    target.tvName = c.c(source, R.id.tv_bo_name, "field 'tvName'", TextView.class);
  }

  /**
   * Clearing the listeners and references stops the views from keeping the activity reachable. A
   * second call throws, because target is already null.
   */
  @Override
  public void unbind() {
    BOActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoMore = null;
    target.boTab = null;
    target.boVp = null;
    target.tvName = null;

    viewBoBack.setOnClickListener(null);
    viewBoBack = null;
    viewBoMore.setOnClickListener(null);
    viewBoMore = null;
  }
}
