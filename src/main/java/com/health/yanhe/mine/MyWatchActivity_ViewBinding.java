/*
 * Generated ButterKnife binding for MyWatchActivity. The constructor looks up every required view
 * in source, casts it to its declared type, and stores it in the activity's fields. Four clickable
 * views get debouncing listeners that all forward to the single onViewClicked handler. The raw
 * clickable views are kept here so that unbind can detach their listeners and release the
 * activity.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWatchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that marks the binding as
     * cleared.
     */
    public MyWatchActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these exact views.
     */
    public View ivBackView;
    public View rlSyncTimeView;
    public View rlWatchOtaView;
    public View rlUnbindView;

    public MyWatchActivity_ViewBinding(final MyWatchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description text is used
        // in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        view = Utils.findRequiredView(source, R.id.rl_sync_time, "field 'rlSyncTime' and method 'onViewClicked'");
        // The cast result is discarded because the activity has no field for this row; the call
        // still checks the view's type.
        Utils.castView(view, R.id.rl_sync_time, "field 'rlSyncTime'", RelativeLayout.class);
        rlSyncTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        view = Utils.findRequiredView(source, R.id.rl_watch_ota, "field 'rlWatchOta' and method 'onViewClicked'");
        Utils.castView(view, R.id.rl_watch_ota, "field 'rlWatchOta'", RelativeLayout.class);
        rlWatchOtaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        view = Utils.findRequiredView(source, R.id.rl_unbind, "field 'rlUnbind' and method 'onViewClicked'");
        Utils.castView(view, R.id.rl_unbind, "field 'rlUnbind'", RelativeLayout.class);
        rlUnbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        // These text views are display-only, so they are bound without listeners.
        target.tvWatchVersion = Utils.findRequiredViewAsType(source, R.id.tv_watch_version, "field 'tvWatchVersion'", TextView.class);
        target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target and then nulling it means a second unbind throws IllegalStateException
        // instead of clearing twice.
        MyWatchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvWatchVersion = null;
        target.tvBattery = null;

        // Detaching the listeners stops these views from holding references that lead back to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlSyncTimeView.setOnClickListener(null);
        rlSyncTimeView = null;
        rlWatchOtaView.setOnClickListener(null);
        rlWatchOtaView = null;
        rlUnbindView.setOnClickListener(null);
        rlUnbindView = null;
    }
}
