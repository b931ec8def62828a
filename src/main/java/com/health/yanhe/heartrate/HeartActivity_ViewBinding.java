/*
 * Connects HeartActivity's views through ButterKnife. It finds the back and more icons, tab layout
 * and pager in the source view and stores them on the activity. It also attaches debounced click
 * listeners that forward both icons to onViewClicked. unbind clears the more icon, tab and pager
 * fields and detaches both listeners, and calling it twice throws because target is nulled first.
 */
package com.health.yanhe.heartrate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

public class HeartActivity_ViewBinding implements Unbinder {
  public HeartActivity target;

  /**
   * The icon views are kept so that unbind can remove the click listeners from these exact views.
   */
  public View viewIvBpBack;

  public View viewIvBpMore;

  public HeartActivity_ViewBinding(final HeartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bp_back, "field 'ivBpBack' and method 'onViewClicked'");
    target.ivBpBack = Utils.castView(view, R.id.iv_bp_back, "field 'ivBpBack'", ImageView.class);
    viewIvBpBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup throws if tv_bp_name is missing from the layout, so that view must exist for
    // binding to succeed.
    TextView tvBpName = Utils.findRequiredViewAsType(source, R.id.tv_bp_name, "field 'tvBpName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bp_more, "field 'ivBpMore' and method 'onViewClicked'");
    target.ivBpMore = Utils.castView(view, R.id.iv_bp_more, "field 'ivBpMore'", ImageView.class);
    viewIvBpMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bpTab = Utils.findRequiredViewAsType(source, R.id.bp_tab, "field 'bpTab'", TabLayout.class);
    target.bpVp = Utils.findRequiredViewAsType(source, R.id.bp_vp, "field 'bpVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HeartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBpMore = null;
    target.bpTab = null;
    target.bpVp = null;

    viewIvBpBack.setOnClickListener(null);
    viewIvBpBack = null;
    viewIvBpMore.setOnClickListener(null);
    viewIvBpMore = null;
  }
}
