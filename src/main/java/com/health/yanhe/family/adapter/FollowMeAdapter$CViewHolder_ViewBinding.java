/*
 * Fills FollowMeAdapter.CViewHolder's four view fields from an item view and clears them again on
 * unbind.
 */
package com.health.yanhe.family.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class FollowMeAdapter$CViewHolder_ViewBinding implements Unbinder {
    public FollowMeAdapter.CViewHolder target;

    /**
     * Each id must exist with the given type in the item layout, or findRequiredViewAsType throws
     * IllegalStateException naming the field.
     */
    public FollowMeAdapter$CViewHolder_ViewBinding(FollowMeAdapter.CViewHolder target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btnCancleFollow = Utils.findRequiredViewAsType(source, R.id.btn_cancle_follow, "field 'btnCancleFollow'", AppCompatButton.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        FollowMeAdapter.CViewHolder target = this.target;
        // Only the first unbind succeeds; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder drop its view references.
        target.ivHead = null;
        target.tvName = null;
        target.btnCancleFollow = null;
        target.btnFollow = null;
    }
}
