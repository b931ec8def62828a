/*
 * Binds only the back view of SportDetailActivity, giving it a debounced listener that finishes
 * the activity. unbind removes the listener and throws if it is called a second time.
 */
package com.health.yanhe.sport;

import android.view.View;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SportDetailActivity_ViewBinding implements Unbinder {
    public SportDetailActivity target;

    public View viewIvBack;

    public SportDetailActivity_ViewBinding(final SportDetailActivity target, View source) {
        this.target = target;

        View view;
        // Only a click listener is attached here; no field of the activity is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        SportDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener stops later clicks from reaching the released activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
