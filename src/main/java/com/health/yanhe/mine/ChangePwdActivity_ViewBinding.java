/*
 * Binds the change-password layout to its activity. The back icon is stored in the activity's
 * ivBack field. The phone and email rows are only looked up and type-checked. All three views get
 * debouncing click listeners that call target.onViewClicked, which tells them apart by view id.
 * unbind removes those listeners and releases the held views, and throws if the bindings were
 * already cleared.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    public ChangePwdActivity target;

    public View viewIvBack;

    public View viewRlPhonenum;

    public View viewRlEmail;

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The back icon is both a field and a click source, so one lookup serves both.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phonenum, "field 'rlPhonenum' and method 'onViewClicked'");
        // castView only checks that the row is a RelativeLayout; the activity has no field for it,
        // so the result is discarded.
        Utils.castView(view, R.id.rl_phonenum, "field 'rlPhonenum'", RelativeLayout.class);
        viewRlPhonenum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
        // Checked the same way as the phone row; only its listener is kept.
        Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        viewRlEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before the listeners, so a second call throws before dereferencing
        // views that are already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlPhonenum.setOnClickListener(null);
        viewRlPhonenum = null;
        viewRlEmail.setOnClickListener(null);
        viewRlEmail = null;
    }
}
