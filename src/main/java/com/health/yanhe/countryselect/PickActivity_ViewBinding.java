/*
 * Connects PickActivity's view fields to the views in its layout and sends back-button clicks to
 * onViewClicked. unbind undoes this. Each lookup throws if its id is missing, and the quoted field
 * description appears in the message.
 */
package com.health.yanhe.countryselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.countryselect.widget.LetterSideBar;
import com.health.yanhe.doctor.R;

public class PickActivity_ViewBinding implements Unbinder {

    public View titlebarReturnView;

    public PickActivity target;

    public PickActivity_ViewBinding(final PickActivity target, View view) {
        this.target = target;

        View titlebarIvReturn = Utils.findRequiredView(view, R.id.titlebar_iv_return, "field 'titlebarIvReturn' and method 'onViewClicked'");
        target.titlebarIvReturn = Utils.castView(titlebarIvReturn, R.id.titlebar_iv_return, "field 'titlebarIvReturn'", ImageView.class);
        titlebarReturnView = titlebarIvReturn;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap reaches onViewClicked once.
        titlebarIvReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titlebarTvTitle = Utils.findRequiredViewAsType(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
        // This only checks that the title bar exists; the result is not stored.
        Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.letterSideBar = Utils.findRequiredViewAsType(view, R.id.letterSideBar, "field 'letterSideBar'", LetterSideBar.class);
        target.tvLetter = Utils.findRequiredViewAsType(view, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    }

    @Override
    public void unbind() {
        PickActivity target = this.target;
        if (target == null) {
            // A second unbind lands here, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarTvTitle = null;
        target.recyclerView = null;
        target.letterSideBar = null;
        target.tvLetter = null;
        // Removing the listener drops the anonymous callback, which holds a reference to target.
        titlebarReturnView.setOnClickListener(null);
        titlebarReturnView = null;
    }
}
