/*
 * Fills WatchStoreActivity's five view fields from the layout root; each lookup throws if its id
 * is missing or the view has another type. unbind nulls those fields after dropping the stored
 * target.
 */
package com.health.yanhe.mine.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class WatchStoreActivity_ViewBinding implements Unbinder {
  public WatchStoreActivity target;

  public WatchStoreActivity_ViewBinding(WatchStoreActivity target, View source) {
    this.target = target;

    // The description strings appear only in the error thrown on a failed lookup.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'emptyGroup'", Group.class);
    target.tvDial = Utils.findRequiredViewAsType(source, R.id.tv_my_dial, "field 'tvDial'", TextView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WatchStoreActivity target = this.target;
    // unbind() may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind reach the throw.
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.emptyGroup = null;
    target.tvDial = null;
    target.rlRefresh = null;
  }
}
