/*
 * Finds the iv_image ImageView and tv_title TextView in a card view and stores them on the holder.
 * unbind nulls both fields and the target, and a second unbind throws IllegalStateException.
 */
package com.health.yanhe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class HrvImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HrvImageAdapter.ViewHolder target;

    public HrvImageAdapter$ViewHolder_ViewBinding(HrvImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or its view has another class.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HrvImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
    }
}
