/*
 * Binds StepActivity's views by id, attaches click handlers that forward to onViewClicked, and
 * releases them again in unbind. The constructor looks up each required view and throws if the
 * layout lacks it. unbind clears the listeners and the field references, and it may run only once
 * per binding.
 */
package com.health.yanhe.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;

public class StepActivity_ViewBinding implements Unbinder {
  public StepActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  public View ivBackView;

  public View ivKcalMoreView;

  public StepActivity_ViewBinding(final StepActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener, so rapid repeat clicks are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required view lookup; the result is not stored.
    TextView tvKcalName = Utils.findRequiredViewAsType(source, R.id.tv_kcal_name, "field 'tvKcalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_kcal_more, "field 'ivKcalMore' and method 'onViewClicked'");
    target.ivKcalMore = Utils.castView(view, R.id.iv_kcal_more, "field 'ivKcalMore'", ImageView.class);
    ivKcalMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kcalTab = Utils.findRequiredViewAsType(source, R.id.kcal_tab, "field 'kcalTab'", TabLayout.class);
    target.kcalVp = Utils.findRequiredViewAsType(source, R.id.kcal_vp, "field 'kcalVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    StepActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKcalMore = null;
    target.kcalTab = null;
    target.kcalVp = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivKcalMoreView.setOnClickListener(null);
    ivKcalMoreView = null;
  }
}
