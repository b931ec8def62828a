/*
 * Binds the feedback layout to its activity. It fills the submit button, the contact and feedback
 * fields and the photo grid. The submit button and the back icon get debounced listeners that call
 * target.onViewClicked. Both clickable views are kept so unbind can detach their listeners, after
 * it clears the activity's bound fields. A second unbind throws IllegalStateException.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedBackActivity_ViewBinding implements Unbinder {
    public FeedBackActivity target;

    public View viewIvBack;

    public View viewBtnSubmit;

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // Attaching the listener makes the button clickable, which is why the activity disables it
        // only after binding.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", QMUIRoundButton.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etConnect = Utils.findRequiredViewAsType(source, R.id.et_connect, "field 'etConnect'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The back icon is type-checked but not stored; FeedBackActivity has no field for it, only
        // the click route.
        Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        // The grid must be bound before onCreate sets its adapter and item listener.
        target.gv_Pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_Pic'", GridView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.etConnect = null;
        target.editText = null;
        target.gv_Pic = null;

        // Detaching stops a late tap from submitting to an unbound activity.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
