/*
 * Generated ButterKnife binding that assigns the title bar's return icon, the title text and the
 * list to NotificationMangerActivity, with no click listeners; the activity attaches its own
 * return handler. unbind nulls those three fields.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class NotificationMangerActivity_ViewBinding implements Unbinder {
    public NotificationMangerActivity target;

    public NotificationMangerActivity_ViewBinding(NotificationMangerActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source.
        target.titlebarIvReturn = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_return, "field 'titlebarIvReturn'", ImageView.class);
        target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationMangerActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarIvReturn = null;
        target.titlebarTvTitle = null;
        target.rvList = null;
    }
}
