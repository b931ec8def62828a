/*
 * Connects FollowMeFragment's public view fields to views in an inflated layout, looking each one
 * up by id, and later clears them. The constructor assigns each field from
 * Utils.findRequiredViewAsType. unbind nulls those fields and the stored target, so it can succeed
 * only once per binding.
 */
package com.health.yanhe.family.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.widaget.CustomSwipeRefreshLayout;

import butterknife.internal.Utils;

public class FollowMeFragment_ViewBinding implements Unbinder {
  public FollowMeFragment target;

  @UiThread
  public FollowMeFragment_ViewBinding(FollowMeFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw. The quoted field name
    // appears in the error message.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", AppCompatImageView.class);
    // This view is required and type-checked but kept only in a local variable, because the
    // fragment has no field for it.
    TextView tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'gpEmpty'", Group.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvRecordList'", RecyclerView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'sflRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowMeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivEmpty = null;
    target.gpEmpty = null;
    target.rvRecordList = null;
    target.sflRefresh = null;
  }
}
