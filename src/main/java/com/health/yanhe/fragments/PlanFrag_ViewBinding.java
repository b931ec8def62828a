/*
 * Connects PlanFrag to its inflated layout: the constructor looks up each required view, casts it
 * into the fragment's fields and routes clicks on the three floating buttons to onViewClicked. The
 * button views are kept so unbind can remove their listeners and clear the fragment's fields;
 * unbind may run only once per binding.
 */
package com.health.yanhe.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

public class PlanFrag_ViewBinding implements Unbinder {
    public PlanFrag target;
    public View fb1View;
    public View fbAlarmView;
    public View fbScheduleView;

    public PlanFrag_ViewBinding(final PlanFrag target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing from the layout, so a layout change that
        // drops or retypes one of these views fails here at bind time rather than later.
        target.planVp = Utils.findRequiredViewAsType(source, R.id.plan_vp, "field 'planVp'", NoScrollViewPager.class);
        target.planTab = Utils.findRequiredViewAsType(source, R.id.plan_tab, "field 'planTab'", TabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fb_1, "field 'fb1' and method 'onViewClicked'");
        target.fb1 = Utils.castView(view, R.id.fb_1, "field 'fb1'", FloatingActionButton.class);
        fb1View = view;
        // The debouncing listener drops clicks arriving in quick succession, so a double tap does
        // not start two add screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_alarm, "field 'fbAlarm' and method 'onViewClicked'");
        target.fbAlarm = Utils.castView(view, R.id.fb_alarm, "field 'fbAlarm'", FloatingActionButton.class);
        fbAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_schedule, "field 'fbSchedule' and method 'onViewClicked'");
        target.fbSchedule = Utils.castView(view, R.id.fb_schedule, "field 'fbSchedule'", FloatingActionButton.class);
        fbScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        com.health.yanhe.fragments.PlanFrag target = this.target;
        // A second call throws, which is why PlanFrag nulls its unbinder after the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.planVp = null;
        target.planTab = null;
        target.fb1 = null;
        target.fbAlarm = null;
        target.fbSchedule = null;
        target.clContent = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the
        // released views no longer reach it.
        fb1View.setOnClickListener(null);
        fb1View = null;
        fbAlarmView.setOnClickListener(null);
        fbAlarmView = null;
        fbScheduleView.setOnClickListener(null);
        fbScheduleView = null;
    }
}
