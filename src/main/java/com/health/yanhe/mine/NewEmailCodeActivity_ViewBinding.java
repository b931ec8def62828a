/*
 * Generated ButterKnife binding for NewEmailCodeActivity. It assigns the activity's five view
 * fields and attaches debouncing listeners to the back, timer and next views, all forwarding to
 * onViewClicked. unbind nulls the target, clears the bound fields and detaches those listeners.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.CodeEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewEmailCodeActivity_ViewBinding implements Unbinder {
    public NewEmailCodeActivity target;

    /**
     * Raw clickable views are stored so unbind can remove their listeners.
     */
    public View ivBackView;
    public View timerView;
    public View ivNextView;

    public NewEmailCodeActivity_ViewBinding(final NewEmailCodeActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids make findRequiredView throw; the string only describes the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        // These two views are bound for reading and writing text only, with no click handling.
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", CodeEditText.class);
        view = Utils.findRequiredView(source, R.id.timer, "field 'timer' and method 'onViewClicked'");
        // The timer view is both a field, which the countdown writes to, and a click target for
        // resending.
        target.timer = Utils.castView(view, R.id.timer, "field 'timer'", TextView.class);
        timerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
    }

    @Override
    public void unbind() {
        NewEmailCodeActivity target = this.target;
        // The binding can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmail = null;
        target.etSmsCode = null;
        target.timer = null;
        target.ivNext = null;

        // Detaching these listeners releases the activity from the views' click callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        timerView.setOnClickListener(null);
        timerView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
    }
}
