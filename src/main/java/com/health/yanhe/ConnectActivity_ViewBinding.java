/*
 * Wires ConnectActivity's views. The constructor looks up the scan label, the device list and the
 * skip button in the given root view, and sends skip clicks through a debouncing listener to
 * onViewClicked. unbind clears those references and the listener, and may run only once.
 */
package com.health.yanhe;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class ConnectActivity_ViewBinding implements Unbinder {
    public ConnectActivity target;

    public View connectSkipView;

    /**
     * Each findRequired call throws if the ID is absent from source, so the layout must contain
     * all three views.
     */
    public ConnectActivity_ViewBinding(final ConnectActivity target, View source) {
        this.target = target;

        View view;
        target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_connect_device, "field 'rvDevice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_connect_skip, "field 'tvConnectSkip' and method 'onViewClicked'");
        // Only checks that the skip view is a TextView; it is kept here for unbind, not on the
        // activity.
        Utils.castView(view, R.id.tv_connect_skip, "field 'tvConnectSkip'", TextView.class);
        connectSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConnectActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScan = null;
        target.rvDevice = null;

        connectSkipView.setOnClickListener(null);
        connectSkipView = null;
    }
}
