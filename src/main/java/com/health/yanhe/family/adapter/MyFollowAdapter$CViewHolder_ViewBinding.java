/*
 * Wires the six views of one follow-list row into a MyFollowAdapter.CViewHolder's public fields,
 * and clears them again on unbind. Each lookup is by resource id under the source view, and
 * ButterKnife's findRequiredViewAsType throws if a view is missing or of another type, naming the
 * field in its message.
 */
package com.health.yanhe.family.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class MyFollowAdapter$CViewHolder_ViewBinding implements Unbinder {
  public MyFollowAdapter.CViewHolder target;

  @UiThread
  public MyFollowAdapter$CViewHolder_ViewBinding(MyFollowAdapter.CViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBp = Utils.findRequiredViewAsType(source, R.id.tv_bp_value, "field 'tvBp'", TextView.class);
    target.tvHr = Utils.findRequiredViewAsType(source, R.id.tv_heart_value, "field 'tvHr'", TextView.class);
    target.tvBo = Utils.findRequiredViewAsType(source, R.id.tv_bo_value, "field 'tvBo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFollowAdapter.CViewHolder target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws, so unbind may
    // run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvBp = null;
    target.tvHr = null;
    target.tvBo = null;
    target.tvTime = null;
  }
}
