/*
 * Wires the avatar, name and follow button of one search row into a SearchAdapter.CViewHolder's
 * fields by resource id, throwing if a view is missing or of another type, and nulls them on
 * unbind. Because target is cleared by the first unbind, a second call throws
 * IllegalStateException.
 */
package com.health.yanhe.family.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class SearchAdapter$CViewHolder_ViewBinding implements Unbinder {
  public SearchAdapter.CViewHolder target;

  @UiThread
  public SearchAdapter$CViewHolder_ViewBinding(SearchAdapter.CViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // btn_cancle_follow must be an AppCompatButton in the row layout, or the type check fails.
    target.btnCancleFollow = Utils.findRequiredViewAsType(source, R.id.btn_cancle_follow, "field 'btnCancleFollow'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.btnCancleFollow = null;
  }
}
