/*
 * Binds three views from BohaiOTAActivity's layout to its fields and clears them again. The
 * constructor looks up each id under the given root view and casts it to the field's type,
 * throwing if a view is absent. unbind nulls the stored target first, so a second call throws
 * instead of clearing twice.
 */
package com.health.yanhe.mine.ota;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class BohaiOTAActivity_ViewBinding implements Unbinder {
    public BohaiOTAActivity target;

    public BohaiOTAActivity_ViewBinding(BohaiOTAActivity target, View source) {
        this.target = target;
        target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rl_notification_manger, "field 'rlNotification'", RelativeLayout.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.v_group, "field 'mGroup'", Group.class);
        target.ivWatchDial = Utils.findRequiredViewAsType(source, R.id.iv_watch_dial, "field 'ivWatchDial'", AppCompatImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BohaiOTAActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlNotification = null;
        target.mGroup = null;
        target.ivWatchDial = null;
    }
}
