/*
 * Binds MessageActivity's four view fields from a source view by id and required type, and clears
 * them again on unbind. Utils.findRequiredViewAsType throws IllegalStateException when an id is
 * missing or the view has another type, and uses the quoted field name in the message.
 */
package com.health.yanhe.family;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class MessageActivity_ViewBinding implements Unbinder {
    public MessageActivity target;

    /**
     * Every lookup is required, including iv_kcal_more, so the layout must contain all five ids or
     * construction fails.
     */
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        target.gpEmpty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'gpEmpty'", Group.class);
        target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvRecordList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Looked up but not stored in a field
        ImageView ivKcalMore = Utils.findRequiredViewAsType(source, R.id.iv_kcal_more, "field 'ivKcalMore'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.gpEmpty = null;
        target.rvRecordList = null;
        target.refreshLayout = null;
        target.ivBack = null;
    }
}
