/*
 * Wires SleepActivity to its layout. Each required view is looked up in source and cast into the
 * activity's field, and the two icons get debounced click listeners that forward to onViewClicked.
 * unbind detaches those listeners and clears the fields, and it may run only once per binding.
 */
package com.health.yanhe.sleep;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SleepActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public SleepActivity target;

    /**
     * Kept so that unbind can remove the listeners set on these views.
     */
    public View viewIvBack;
    public View viewIvSleepMore;

    public SleepActivity_ViewBinding(final SleepActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method in the error thrown when the view
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sleep_more, "field 'ivSleepMore' and method 'onViewClicked'");
        target.ivSleepMore = Utils.castView(view, R.id.iv_sleep_more, "field 'ivSleepMore'", ImageView.class);
        viewIvSleepMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sleepTab = Utils.findRequiredViewAsType(source, R.id.sleep_tab, "field 'sleepTab'", TabLayout.class);
        target.sleepVp = Utils.findRequiredViewAsType(source, R.id.sleep_vp, "field 'sleepVp'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        SleepActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second call reaches the exception above.
        this.target = null;

        target.ivSleepMore = null;
        target.sleepTab = null;
        target.sleepVp = null;

        // Detaching the listeners stops later clicks from calling into the released activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvSleepMore.setOnClickListener(null);
        viewIvSleepMore = null;
    }
}
