/*
 * Connects BindEmailTipActivity's layout through ButterKnife. It assigns ivBack and sends clicks
 * on the back arrow and the change-email button to target.onViewClicked through debouncing
 * listeners. unbind detaches both listeners and clears the target, and throws if it is called
 * twice.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class BindEmailTipActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. A null value means the bindings have already been cleared.
     */
    public BindEmailTipActivity target;

    public View backView;
    public View changeEmailView;

    public BindEmailTipActivity_ViewBinding(BindEmailTipActivity target, View source) {
        this.target = target;

        View back_view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(back_view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = back_view;
        back_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The button has no field in the activity, so it is looked up only to attach the click
        // listener. The lookup still throws if the layout lacks it.
        View change_email_view = Utils.findRequiredView(source, R.id.btn_change_email, "method 'onViewClicked'");
        changeEmailView = change_email_view;
        change_email_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @Override
    public void unbind() {
        // Checks this.target directly because no field on the activity needs clearing here.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
        changeEmailView.setOnClickListener(null);
        changeEmailView = null;
    }
}
