/*
 * Connects MyFollowFragment's public view fields to views in an inflated layout, looking each one
 * up by id, and clears them again. The constructor fills the four fields from
 * Utils.findRequiredViewAsType. unbind nulls the same four fields and the stored target, so a
 * second call throws.
 */
package com.health.yanhe.family.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.internal.Utils;

public class MyFollowFragment_ViewBinding implements Unbinder {
  public MyFollowFragment target;

  @UiThread
  public MyFollowFragment_ViewBinding(MyFollowFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw. The quoted field name is
    // used in the error message.
    target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'gpEmpty'", Group.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvRecordList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.btnAddFollow = Utils.findRequiredViewAsType(source, R.id.btn_add_follow, "field 'btnAddFollow'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    MyFollowFragment target = this.target;
    if (target == null) {
      // Reached on a repeated unbind, because the first call already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, and the view fields are then set to null on the local copy.
    this.target = null;

    target.gpEmpty = null;
    target.rvRecordList = null;
    target.refreshLayout = null;
    target.btnAddFollow = null;
  }
}
