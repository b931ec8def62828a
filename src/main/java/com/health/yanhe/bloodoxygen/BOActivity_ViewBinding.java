/*
 * Binds BOActivity's views by id and routes clicks on the back and more icons to onViewClicked
 * through debouncing listeners. The two clickable views are kept so unbind can detach their
 * listeners. unbind can run only once.
 */
package com.health.yanhe.bloodoxygen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BOActivity_ViewBinding implements Unbinder {
  public BOActivity target;

  public View viewBoBack;

  public View viewBoMore;

  /**
   * Each required lookup throws if the id is absent or of the wrong type, and the quoted text
   * names the field in the error.
   */
  public BOActivity_ViewBinding(final BOActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bo_back, "field 'ivBoBack' and method 'onViewClicked'");
    target.ivBoBack = Utils.castView(view, R.id.iv_bo_back, "field 'ivBoBack'", ImageView.class);
    viewBoBack = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bo_more, "field 'ivBoMore' and method 'onViewClicked'");
    target.ivBoMore = Utils.castView(view, R.id.iv_bo_more, "field 'ivBoMore'", ImageView.class);
    viewBoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.boTab = Utils.findRequiredViewAsType(source, R.id.bo_tab, "field 'boTab'", TabLayout.class);
    target.boVp = Utils.findRequiredViewAsType(source, R.id.bo_vp, "field 'boVp'", NoScrollViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_bo_name, "field 'tvName'", TextView.class);
  }

  /**
   * target is cleared on the first call, so a second call throws IllegalStateException; the
   * listeners are removed from the two saved views.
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
