/*
 * Uses ButterKnife to connect SetSmsCodeActivity's fields to its layout, and sends clicks on the
 * back image, timer text and next arrow to onViewClicked. Every lookup here is required, so a
 * layout missing any of these ids throws during binding. unbind reverses the constructor once and
 * throws if it is called again.
 */
package com.health.yanhe.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.CodeEditText;

import butterknife.internal.DebouncingOnClickListener;

public class SetSmsCodeActivity_ViewBinding implements Unbinder {
  public SetSmsCodeActivity target;

  public View ivBackView;

  /**
   * The three held View references let unbind remove the click listeners after target's fields
   * have been cleared.
   */
  public View timerView;

  public View ivNextView;

  public SetSmsCodeActivity_ViewBinding(final SetSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType requires the view and also checks its class; if either check fails,
    // it throws with the field name in the message.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", CodeEditText.class);
    view = Utils.findRequiredView(source, R.id.timer, "field 'timer' and method 'onViewClicked'");
    target.timer = Utils.castView(view, R.id.timer, "field 'timer'", TextView.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gpEmailTip = Utils.findRequiredViewAsType(source, R.id.gp_email_tip, "field 'gpEmailTip'", Group.class);
  }

  @Override
  public void unbind() {
    SetSmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks this binding as used, so a repeated call fails the check
    // above.
    this.target = null;

    target.tvPhoneNum = null;
    target.etSmsCode = null;
    target.timer = null;
    target.ivNext = null;
    target.gpEmailTip = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
