/*
 * ButterKnife binding for EmailRegisterActivity. The constructor finds the three views in the
 * source view, assigns them to the activity's fields, and sends clicks on the back and next arrows
 * to onViewClicked through debouncing listeners. unbind detaches those listeners and clears the
 * fields; a second call throws.
 */
package com.health.yanhe.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class EmailRegisterActivity_ViewBinding implements Unbinder {

    public EmailRegisterActivity target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    public View ivBackView;
    public View ivNextView;

    public EmailRegisterActivity_ViewBinding(EmailRegisterActivity target, View source) {
        this.target = target;
        // findRequiredView fails with this description when the id is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                // Both arrows call the same method, which uses the view id to pick the action.
                target.onViewClicked(p1);
            }
        });

        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view2, R.id.iv_next, "field 'ivNext'", ImageView.class);
        this.ivNextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });

    }

    @Override
    public void unbind() {
        EmailRegisterActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so later calls fail the check above.
        this.target = null;
        target.etEmail = null;
        target.ivNext = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivNextView.setOnClickListener(null);
        this.ivNextView = null;
    }
}
