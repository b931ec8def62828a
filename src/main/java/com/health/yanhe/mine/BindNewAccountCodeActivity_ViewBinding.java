/*
 * Wires BindNewAccountCodeActivity's views into its public fields when constructed, and undoes
 * that in unbind. Each lookup throws if the id is missing from the layout or the view has the
 * wrong type, so a layout change fails at bind time. Only the three clickable views are kept in
 * this object as well, so that unbind can detach their listeners. unbind runs once only, since the
 * target reference is both the guard and the link it clears.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.CodeEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds BindNewAccountCodeActivity. It assigns six view fields and sends the back, timer and next
 * clicks to onViewClicked.
 */
public class BindNewAccountCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public BindNewAccountCodeActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back view.
     */
    public View viewIvBack;

    public View viewTimer;

    public View viewIvNext;

    public BindNewAccountCodeActivity_ViewBinding(final BindNewAccountCodeActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // A debouncing listener drops a click that arrives before the previous click has been
        // handled, so one quick double tap does not enter the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked and pass it the clicked view.
                target.onViewClicked(p0);
            }
        });
        // No listener is set here, so this view needs no field in the binding for cleanup.
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", CodeEditText.class);
        view = Utils.findRequiredView(source, R.id.timer, "field 'timer' and method 'onViewClicked'");
        target.timer = Utils.castView(view, R.id.timer, "field 'timer'", TextView.class);
        viewTimer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        viewIvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gpEmailTip = Utils.findRequiredViewAsType(source, R.id.gp_email_tip, "field 'gpEmailTip'", Group.class);
    }

    @Override
    public void unbind() {
        BindNewAccountCodeActivity target = this.target;
        // A second unbind throws here instead of running into the view fields that were already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvPhoneNum = null;
        target.etSmsCode = null;
        target.timer = null;
        target.ivNext = null;
        target.gpEmailTip = null;

        // The anonymous listeners hold the target, so removing them frees the views' link back to
        // the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTimer.setOnClickListener(null);
        viewTimer = null;
        viewIvNext.setOnClickListener(null);
        viewIvNext = null;
    }
}
