/*
 * Fills MessageAdapter.CViewHolder's seven view fields from an item view and clears them again on
 * unbind.
 */
package com.health.yanhe.family.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class MessageAdapter$CViewHolder_ViewBinding implements Unbinder {
    public MessageAdapter.CViewHolder target;

    /**
     * Both row layouts used by MessageAdapter must contain all seven ids with these types, since
     * every lookup is required and throws IllegalStateException otherwise.
     */
    public MessageAdapter$CViewHolder_ViewBinding(MessageAdapter.CViewHolder target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btnDisagree = Utils.findRequiredViewAsType(source, R.id.btn_disagree, "field 'btnDisagree'", TextView.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", Group.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageAdapter.CViewHolder target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's view references.
        target.ivHead = null;
        target.tvName = null;
        target.btnDisagree = null;
        target.btnAgree = null;
        target.tvMessage = null;
        target.btnGroup = null;
        target.tvTime = null;
    }
}
