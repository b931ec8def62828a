/*
 * ButterKnife binding for FindPassWordActivity. The constructor finds the views in the source view
 * and assigns numberArea, etPhone, ivBack and ivNext to the activity. It sends clicks on the back
 * arrow, the area-code row, the clear icon and the next arrow to onViewClicked through debouncing
 * listeners. The four clickable views are kept in fields so that unbind can detach their
 * listeners; unbind also nulls the three fields it clears and refuses a second call.
 */
package com.health.yanhe.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class FindPassWordActivity_ViewBinding implements Unbinder {

    public FindPassWordActivity target;
    /**
     * The four view fields exist only so unbind can remove their click listeners.
     */
    public View ivBackView;
    public View clNumberAreaView;
    public View ivClearAllView;
    public View ivNextView;

    public FindPassWordActivity_ViewBinding(FindPassWordActivity target, View source) {
        this.target = target;
        // findRequiredView fails with the given description when the id is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // Each listener passes the clicked view on, and its id selects the branch in
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });

        // numberArea and etPhone are only looked up and typed; they get no listener.
        target.numberArea = Utils.findRequiredViewAsType(source, R.id.number_area, "field 'numberArea'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.cl_number_area, "field 'clNumberArea' and method 'onViewClicked'");
        // The cast checks the view's type, but the result is not stored on the activity. Only the
        // raw view is kept, for unbind.
        ConstraintLayout clNumberArea = Utils.castView(view2, R.id.cl_number_area, "field 'clNumberArea'", ConstraintLayout.class);
        this.clNumberAreaView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_clear_all, "field 'ivClearAll' and method 'onViewClicked'");
        // Like the area-code row, the clear icon is type-checked and not assigned to the activity.
        ImageView ivClearAll = Utils.castView(view3, R.id.iv_clear_all, "field 'ivClearAll'", ImageView.class);
        this.ivClearAllView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view4, R.id.iv_next, "field 'ivNext'", ImageView.class);
        this.ivNextView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });

    }

    @Override
    public void unbind() {
        FindPassWordActivity target = this.target;
        // A null target means bindings were already cleared, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled first, so any later call fails the check above.
        this.target = null;
        target.numberArea = null;
        target.etPhone = null;
        target.ivNext = null;
        // Each listener is removed before its view reference is dropped; otherwise the views would
        // still call into the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.clNumberAreaView.setOnClickListener(null);
        this.clNumberAreaView = null;
        this.ivClearAllView.setOnClickListener(null);
        this.ivClearAllView = null;
        this.ivNextView.setOnClickListener(null);
        this.ivNextView = null;
    }
}
