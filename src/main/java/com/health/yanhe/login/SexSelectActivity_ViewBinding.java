/*
 * Uses ButterKnife to bind SexSelectActivity's views. The back, man, woman, birth-date and next
 * views all forward clicks to onViewClicked through debounced listeners, while tv_man and tv_woman
 * are looked up as optional text fields. unbind clears the bound fields, detaches the listeners
 * from the five clickable views and throws if it runs a second time.
 */
package com.health.yanhe.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

import butterknife.internal.DebouncingOnClickListener;

public final class SexSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  public SexSelectActivity target;

  public View ivBackView;

  /**
   * Each clickable view has its own View reference, kept only so unbind can detach its listener.
   */
  public View ivManView;

  public View ivWomanView;

  public View selectBirthView;

  public View ivNextView;

  public SexSelectActivity_ViewBinding(final SexSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The man and woman images share one handler; onViewClicked tells them apart by the view it
    // receives, which carries its id.
    view = Utils.findRequiredView(source, R.id.iv_man, "method 'onViewClicked'");
    target.ivMan = Utils.castView(view, R.id.iv_man, "field 'ivMan'", ImageView.class);
    ivManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_woman, "method 'onViewClicked'");
    target.ivWoman = Utils.castView(view, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    ivWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Uses findViewById rather than a required lookup, so a layout without tv_man or tv_woman
    // leaves these fields null instead of failing.
    target.tvMan = Utils.castView(source.findViewById(R.id.tv_man), R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvWoman = Utils.castView(source.findViewById(R.id.tv_woman), R.id.tv_woman, "field 'tvWoman'", TextView.class);
    // The birth-date text is both a required bound field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_select_birth, "method 'onViewClicked'");
    target.tvSelectBirth = Utils.castView(view, R.id.tv_select_birth, "field 'tvSelectBirth'", TextView.class);
    selectBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    // Only checks the view type; the field itself is not bound.
    Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SexSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMan = null;
    target.ivWoman = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.tvSelectBirth = null;

    // The listeners are detached through the held View references, which stay set even after the
    // target's fields have been cleared above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivManView.setOnClickListener(null);
    ivManView = null;
    ivWomanView.setOnClickListener(null);
    ivWomanView = null;
    selectBirthView.setOnClickListener(null);
    selectBirthView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
