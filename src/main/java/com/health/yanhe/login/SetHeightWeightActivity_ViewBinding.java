/*
 * Uses ButterKnife to bind SetHeightWeightActivity's view fields to the views in its layout, and
 * forwards clicks on the back and next images to the activity's onViewClicked. The constructor
 * fills the target's fields from source. unbind clears them and detaches both click listeners, and
 * it can succeed only once per instance.
 */
package com.health.yanhe.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.RulerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.internal.DebouncingOnClickListener;

public final class SetHeightWeightActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is set to null on the first unbind, which
   * is how a second call is detected.
   */
  public SetHeightWeightActivity target;

  /**
   * Kept only so unbind can remove the listener from the back image.
   */
  public View ivBackView;

  public View ivNextView;

  public SetHeightWeightActivity_ViewBinding(final SetHeightWeightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is not in the layout. The plain findViewById lookups
    // below instead leave their field null when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores taps that come too close together, so a rapid double tap
    // results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // An optional view: if tv_height is not in the layout, castView receives null, and Class.cast
    // passes null through, so the field stays null instead of throwing.
    target.tvHeight = Utils.castView(source.findViewById(R.id.tv_height), R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.rulerViewHeith = Utils.castView(source.findViewById(R.id.rulerView_heith), R.id.rulerView_heith, "field 'rulerViewHeith'", RulerView.class);
    target.tvWeight = Utils.castView(source.findViewById(R.id.tv_weight), R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rulerViewWeight = Utils.castView(source.findViewById(R.id.rulerView_weight), R.id.rulerView_weight, "field 'rulerViewWeight'", RulerView.class);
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
    target.btnIm = Utils.castView(source.findViewById(R.id.btn_im), R.id.btn_im, "field 'btnIm'", QMUIRoundButton.class);
    target.btnMe = Utils.castView(source.findViewById(R.id.btn_me), R.id.btn_me, "field 'btnMe'", QMUIRoundButton.class);
    target.tvHeightUnit = Utils.castView(source.findViewById(R.id.tv_height_unit), R.id.tv_height_unit, "field 'tvHeightUnit'", TextView.class);
    target.tvWeightUnit = Utils.castView(source.findViewById(R.id.tv_weight_unit), R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    SetHeightWeightActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeight = null;
    target.rulerViewHeith = null;
    target.tvWeight = null;
    target.rulerViewWeight = null;
    target.btnIm = null;
    target.btnMe = null;
    target.tvHeightUnit = null;
    target.tvWeightUnit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
