/*
 * Connects BPDetailActivity's layout views to its fields and makes the back icon close the
 * activity. The constructor runs once against the inflated layout root. unbind nulls those fields
 * and the listener, and a second call throws.
 */
package com.health.yanhe.bloodpressure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.BpView;

import butterknife.internal.DebouncingOnClickListener;

public class BPDetailActivity_ViewBinding implements Unbinder {
    public BPDetailActivity activity;
    public View ivBpBackView;

    public BPDetailActivity_ViewBinding(final BPDetailActivity target, View source) {
        this.activity = target;
        // The failure message names onViewClicked, but the listener below calls finish directly on
        // the target.
        View view = Utils.findRequiredView(source, R.id.iv_bp_back, "field 'ivBpBack' and method 'onViewClicked'");
        target.ivBpBack = Utils.castView(view, R.id.iv_bp_back, "field 'ivBpBack'", ImageView.class);
        this.ivBpBackView = view;
        // The debouncing listener ignores a quick repeat click, so a double tap calls finish only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        target.bpRecordTime = Utils.findRequiredViewAsType(source, R.id.bp_record_time, "field 'bpRecordTime'", TextView.class);
        target.highLowData = Utils.findRequiredViewAsType(source, R.id.high_low_data, "field 'highLowData'", TextView.class);
        target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
        // The result is not stored, but the layout must still contain cl_guaid_en, or this call
        // throws.
        Utils.findRequiredViewAsType(source, R.id.cl_guaid_en, "field 'clGuaidEn'", ConstraintLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView21, "field 'imageView'", ImageView.class);
        target.mBpView = Utils.findRequiredViewAsType(source, R.id.bp_view, "field 'mBpView'", BpView.class);
        target.ivNomalEn = Utils.findRequiredViewAsType(source, R.id.iv_nomal_en, "field 'ivNomalEn'", ImageView.class);
        target.tv_nomal_en = Utils.findRequiredViewAsType(source, R.id.textView55, "field 'tv_nomal_en'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling activity first makes any later unbind call reach the IllegalStateException
        // below.
        BPDetailActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            target.bpRecordTime = null;
            target.highLowData = null;
            target.tvPulse = null;
            target.imageView = null;
            target.mBpView = null;
            target.ivNomalEn = null;
            target.tv_nomal_en = null;
            // The listener is removed before the field is cleared, since the cleared field is the
            // only reference held to the back view.
            this.ivBpBackView.setOnClickListener(null);
            this.ivBpBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
