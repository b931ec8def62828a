package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import e.c.b;
import e.c.c;

/**
 * Binds ChangePwdActivity. Only ivBack is stored on the activity. The phone and email rows get
 * click listeners but no field.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
    public ChangePwdActivity target;

    public View viewIvBack;

    public View viewRlPhonenum;

    public View viewRlEmail;

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        view = c.a(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = c.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = c.a(source, R.id.rl_phonenum, "field 'rlPhonenum' and method 'onViewClicked'");
        // The return value is not assigned, because the activity has no rlPhonenum field.
        c.a(view, R.id.rl_phonenum, "field 'rlPhonenum'", RelativeLayout.class);
        viewRlPhonenum = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = c.a(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
        c.a(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        viewRlEmail = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a repeated unbind hits this check instead of touching
        // null view fields.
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
