/*
 * Connects the change-phone tip screen's layout to its activity. The constructor looks up the back
 * icon and the change-number button in the given root view and stores the back icon in the
 * activity's ivBack field. Clicks on either view go through a debouncing listener to
 * target.onViewClicked. unbind detaches both listeners and drops the held views. It may run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePhoneTipActivity_ViewBinding implements Unbinder {
    public ChangePhoneTipActivity target;

    public View viewIvBack;

    public View viewBtnChangePhonenum;

    public ChangePhoneTipActivity_ViewBinding(final ChangePhoneTipActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove the listener later.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The result is not stored, but the lookup still throws if tv_phone_num is missing from
        // the layout.
        Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_change_phonenum, "method 'onViewClicked'");
        viewBtnChangePhonenum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind fail fast instead of touching views that
        // were already released.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnChangePhonenum.setOnClickListener(null);
        viewBtnChangePhonenum = null;
    }
}
