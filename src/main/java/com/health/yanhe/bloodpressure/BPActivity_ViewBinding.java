/*
 * Connects BPActivity's layout views to its fields and sends clicks on the back and more icons to
 * onViewClicked. The constructor runs once against the inflated layout root, and unbind later
 * releases the same fields and listeners. A second unbind throws because the target has already
 * been cleared.
 */
package com.health.yanhe.bloodpressure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;

public class BPActivity_ViewBinding implements Unbinder {
    public BPActivity activity;
    public View ivBpBackView;
    public View ivBpMoreView;

    /**
     * findRequiredView throws if the layout lacks the id, so a renamed or removed view fails here
     * at bind time rather than later.
     */
    public BPActivity_ViewBinding(final BPActivity target, View source) {
        this.activity = target;
        View view = Utils.findRequiredView(source, R.id.iv_bp_back, "field 'ivBpBack' and method 'onViewClicked'");
        target.ivBpBack = Utils.castView(view, R.id.iv_bp_back, "field 'ivBpBack'", ImageView.class);
        // The clicked view is kept in a field so that unbind can remove its listener.
        this.ivBpBackView = view;
        // The debouncing listener ignores a quick repeat click, so a double tap on back calls
        // finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The looked-up view is not stored, but the layout must still contain the tv_bp_name id.
        Utils.findRequiredViewAsType(source, R.id.tv_bp_name, "field 'tvBpName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_bp_more, "field 'ivBpMore' and method 'onViewClicked'");
        target.ivBpMore = Utils.castView(view, R.id.iv_bp_more, "field 'ivBpMore'", ImageView.class);
        this.ivBpMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bpTab = Utils.findRequiredViewAsType(source, R.id.bp_tab, "field 'bpTab'", TabLayout.class);
        target.bpVp = Utils.findRequiredViewAsType(source, R.id.bp_vp, "field 'bpVp'", NoScrollViewPager.class);
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", BottomNavigationBar.class);
    }

    @Override
    public void unbind() {
        // Clearing activity first marks the binding as released; the views' listeners are also
        // nulled so they no longer reference the target.
        BPActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.ivBpMore = null;
            target.bpTab = null;
            target.bpVp = null;
            target.bottomNav = null;
            this.ivBpBackView.setOnClickListener(null);
            this.ivBpBackView = null;
            this.ivBpMoreView.setOnClickListener(null);
            this.ivBpMoreView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
