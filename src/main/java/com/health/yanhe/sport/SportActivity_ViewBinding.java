/*
 * Connects SportActivity to its layout. Each required view is found in source and cast into the
 * matching activity field, and both icons get debounced listeners that call onViewClicked. unbind
 * removes those listeners and nulls the fields, and it must be called at most once.
 */
package com.health.yanhe.sport;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SportActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    public SportActivity target;

    /**
     * Held so that unbind can later remove the click listeners from these views.
     */
    public View viewIvBack;
    public View viewIvSportMore;

    public SportActivity_ViewBinding(final SportActivity target, View source) {
        this.target = target;

        View view;
        // The description text appears in the error raised if the layout lacks this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sport_more, "field 'ivSportMore' and method 'onViewClicked'");
        target.ivSportMore = Utils.castView(view, R.id.iv_sport_more, "field 'ivSportMore'", ImageView.class);
        viewIvSportMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sportTab = Utils.findRequiredViewAsType(source, R.id.sport_tab, "field 'sportTab'", TabLayout.class);
        target.sportVp = Utils.findRequiredViewAsType(source, R.id.sport_vp, "field 'sportVp'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        SportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so any later unbind call throws above.
        this.target = null;

        target.ivSportMore = null;
        target.sportTab = null;
        target.sportVp = null;

        // Removing the listeners keeps clicks from reaching the activity after unbinding.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvSportMore.setOnClickListener(null);
        viewIvSportMore = null;
    }
}
