package com.health.yanhe.bloodpressure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.BpView;

import e.c.b;

/**
 * Binder for BPDetailActivity. The back button finishes the activity directly.
 */
public class BPDetailActivity_ViewBinding implements Unbinder {
    public BPDetailActivity activity;
    public View ivBpBackView;

    public BPDetailActivity_ViewBinding(final BPDetailActivity target, View source) {
        this.activity = target;
        View view = e.c.c.a(source, R.id.iv_bp_back, "field 'ivBpBack' and method 'onViewClicked'");
        target.ivBpBack = e.c.c.a(view, R.id.iv_bp_back, "field 'ivBpBack'", ImageView.class);
        this.ivBpBackView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.finish();
            }
        });
        target.bpRecordTime = e.c.c.c(source, R.id.bp_record_time, "field 'bpRecordTime'", TextView.class);
        target.highLowData = e.c.c.c(source, R.id.high_low_data, "field 'highLowData'", TextView.class);
        target.tvPulse = e.c.c.c(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
        e.c.c.c(source, R.id.cl_guaid_en, "field 'clGuaidEn'", ConstraintLayout.class);
        target.imageView = e.c.c.c(source, R.id.imageView21, "field 'imageView'", ImageView.class);
        target.mBpView = e.c.c.c(source, R.id.bp_view, "field 'mBpView'", BpView.class);
        target.ivNomalEn = e.c.c.c(source, R.id.iv_nomal_en, "field 'ivNomalEn'", ImageView.class);
        target.tv_nomal_en = e.c.c.c(source, R.id.textView55, "field 'tv_nomal_en'", TextView.class);
    }

    /**
     * Clears the view fields and detaches the back listener. The activity reference is dropped
     * first, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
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
            this.ivBpBackView.setOnClickListener(null);
            this.ivBpBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
