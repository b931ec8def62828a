/*
 * Binds FamilySearchActivity's eight view fields from a root view and clears them again. The
 * constructor resolves each id with Utils.findRequiredViewAsType, which throws when a view is
 * absent or of another type, naming the field from the description string in its message. unbind
 * checks target, clears it and then nulls every field. A second unbind therefore throws
 * IllegalStateException instead of running twice.
 */
package com.health.yanhe.family;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class FamilySearchActivity_ViewBinding implements Unbinder {
  public FamilySearchActivity target;

  public FamilySearchActivity_ViewBinding(FamilySearchActivity target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'gpEmpty'", Group.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.ivSearchBtn = Utils.findRequiredViewAsType(source, R.id.iv_search_btn, "field 'ivSearchBtn'", AppCompatImageView.class);
    target.gpNoNet = Utils.findRequiredViewAsType(source, R.id.gp_no_net, "field 'gpNoNet'", Group.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'reload'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity while repeated calls see null.
    FamilySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.titlebarTvTitle = null;
    target.etSearch = null;
    target.gpEmpty = null;
    target.rvContent = null;
    target.ivSearchBtn = null;
    target.gpNoNet = null;
    target.reload = null;
  }
}
