/*
 * Uses ButterKnife to bind TestActivity's RecyclerView field to bp_month_list, failing if that
 * view is missing or of another type, and clears the field in unbind, which throws if it is called
 * twice.
 */
package com.health.yanhe.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity target;

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.bpMonthList = Utils.findRequiredViewAsType(source, R.id.bp_month_list, "field 'bpMonthList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bpMonthList = null;
  }
}
