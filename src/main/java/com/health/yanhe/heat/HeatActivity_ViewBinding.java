/*
 * Binds the activity's views by id when constructed and sends clicks on the back and more icons to
 * onViewClicked through debounced listeners. unbind clears the stored views and listeners and may
 * run only once.
 */
package com.health.yanhe.heat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HeatActivity_ViewBinding implements Unbinder {
  public HeatActivity target;

  public View viewIvBack;

  public View viewIvKcalMore;

  public HeatActivity_ViewBinding(final HeatActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops clicks that come too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.tv_kcal_name, "field 'tvKcalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_kcal_more, "field 'ivKcalMore' and method 'onViewClicked'");
    target.ivKcalMore = Utils.castView(view, R.id.iv_kcal_more, "field 'ivKcalMore'", ImageView.class);
    viewIvKcalMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.kcalTab = Utils.findRequiredViewAsType(source, R.id.kcal_tab, "field 'kcalTab'", TabLayout.class);
    target.kcalVp = Utils.findRequiredViewAsType(source, R.id.kcal_vp, "field 'kcalVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HeatActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKcalMore = null;
    target.kcalTab = null;
    target.kcalVp = null;

    // The listeners are removed so the views stop holding references to the target after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvKcalMore.setOnClickListener(null);
    viewIvKcalMore = null;
  }
}
