/*
 * Binds FamilyAttentionActivity's view fields from a root view and clears them again. The
 * constructor resolves each id with Utils.findRequiredViewAsType, which throws if the view is
 * missing or of another type. unbind nulls the fields and must be called only once, because it
 * clears this.target and a second call throws IllegalStateException.
 */
package com.health.yanhe.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

public class FamilyAttentionActivity_ViewBinding implements Unbinder {
  public FamilyAttentionActivity target;

  public FamilyAttentionActivity_ViewBinding(FamilyAttentionActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_kcal_name, "field 'tvKcalName'", TextView.class);
    target.ivKcalMore = Utils.findRequiredViewAsType(source, R.id.iv_kcal_more, "field 'ivKcalMore'", ImageView.class);
    target.kcalTab = Utils.findRequiredViewAsType(source, R.id.kcal_tab, "field 'kcalTab'", TabLayout.class);
    target.kcalVp = Utils.findRequiredViewAsType(source, R.id.kcal_vp, "field 'kcalVp'", NoScrollViewPager.class);
    target.ivTitleRed = Utils.findRequiredViewAsType(source, R.id.iv_title_red, "field 'ivTitleRed'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so the nulling below works on the local
    // and any later call sees null.
    FamilyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivKcalMore = null;
    target.kcalTab = null;
    target.kcalVp = null;
    target.ivTitleRed = null;
  }
}
