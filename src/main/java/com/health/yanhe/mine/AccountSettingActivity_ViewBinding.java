/*
 * Connects AccountSettingActivity's layout to its fields and click handler through ButterKnife.
 * The constructor looks up each required view in source and assigns ivBack, tvPhoneNum and
 * tvEmailBind. It sends clicks on six views to target.onViewClicked, which switches on the view
 * id. The clicked views are kept in fields so unbind can detach their listeners. unbind clears
 * those views and the target and throws if it is called a second time.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    public AccountSettingActivity target;

    /**
     * Each of these holds a view given a click listener, so unbind can remove that listener later.
     */
    public View backView;
    public View phoneNumView;
    public View emailView;
    public View changePwdView;
    public View protocolView;
    public View delAccountView;

    public AccountSettingActivity_ViewBinding(AccountSettingActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id. The description string is what that
        // error message uses to name the field and method.
        View back_view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(back_view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = back_view;
        // The debouncing listener drops rapid repeat clicks before onViewClicked sees them.
        back_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        View phone_num_view = Utils.findRequiredView(source, R.id.rl_phonenum, "field 'rlPhonenum' and method 'onViewClicked'");
        // The cast result is not stored, because the activity has no field for this row. The call
        // only checks that the view is a RelativeLayout.
        Utils.castView(phone_num_view, R.id.rl_phonenum, "field 'rlPhonenum'", RelativeLayout.class);
        phoneNumView = phone_num_view;
        phone_num_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmailBind = Utils.findRequiredViewAsType(source, R.id.tv_email_bind, "field 'tvEmailBind'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
        View email_view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
        Utils.castView(email_view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        emailView = email_view;
        email_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View change_pwd_view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'onViewClicked'");
        Utils.castView(change_pwd_view, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
        changePwdView = change_pwd_view;
        change_pwd_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View protocol_view = Utils.findRequiredView(source, R.id.rl_protocol, "field 'rlLogout' and method 'onViewClicked'");
        Utils.castView(protocol_view, R.id.rl_protocol, "field 'rlLogout'", RelativeLayout.class);
        protocolView = protocol_view;
        protocol_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This row only needs a click listener, so the view is looked up without a type check.
        View del_account_view = Utils.findRequiredView(source, R.id.rl_del_account, "method 'onViewClicked'");
        delAccountView = del_account_view;
        del_account_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copied to a local so the target's fields can still be cleared after this.target is set
        // to null.
        AccountSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhoneNum = null;
        target.tvEmailBind = null;

        // Removing each listener stops clicks after unbind from reaching the activity and drops
        // the listeners' hold on it.
        backView.setOnClickListener(null);
        backView = null;
        phoneNumView.setOnClickListener(null);
        phoneNumView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        changePwdView.setOnClickListener(null);
        changePwdView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        delAccountView.setOnClickListener(null);
        delAccountView = null;
    }
}
