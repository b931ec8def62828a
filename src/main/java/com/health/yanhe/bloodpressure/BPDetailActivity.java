/*
 * Shows a single blood-pressure reading passed in through Intent extras: the time, the high/low
 * pair, the pulse and a gauge. It also picks the guide picture and a normal or abnormal label from
 * the stored "key_bp_standard" setting. Every value is read and shown once in onCreate, after the
 * views are bound.
 */
package com.health.yanhe.bloodpressure;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.BpView;

import app.util.KvStore;
import app.util.BloodPressureUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BPDetailActivity extends BaseActivity {
    @BindView(R.id.bp_record_time)
    public TextView bpRecordTime;
    @BindView(R.id.high_low_data)
    public TextView highLowData;
    @BindView(R.id.tv_pulse)
    public TextView tvPulse;
    @BindView(R.id.imageView21)
    public ImageView imageView;
    @BindView(R.id.bp_view)
    public BpView mBpView;
    @BindView(R.id.iv_nomal_en)
    public ImageView ivNomalEn;
    @BindView(R.id.textView55)
    public TextView tv_nomal_en;

    public int highPressure;
    public int lowPressure;
    public int heartRate;
    public long timestamp;

    @BindView(R.id.iv_bp_back)
    public ImageView ivBpBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra falls back to -1, so an Intent without data shows "-1/-1".
        highPressure = intent.getIntExtra("highPressure", -1);
        lowPressure = intent.getIntExtra("lowPressure", -1);
        // Standard 1 selects pic_bpguide; any other value selects pic_bpguide2.
        int standard = KvStore.getUnit("key_bp_standard");
        if (standard == 1) {
            imageView.setImageResource(R.drawable.pic_bpguide);
        } else {
            imageView.setImageResource(R.drawable.pic_bpguide2);
        }

        boolean isResult;
        // When this check on lowPressure returns true, the reading is labelled abnormal without
        // the range test below.
        if (BloodPressureUtils.INSTANCE.isHeartRateAbnormal(lowPressure)) {
            isResult = true;
        } else {
            // the upper limit of the normal range depends on the selected standard
            Integer bpStandard = KvStore.getUnit("key_bp_standard");
            boolean inRange;
            // Standard 1 allows 90 to 130 inclusive, and any other or null value allows 90 to 140.
            // For example, a high value of 135 is abnormal under standard 1 and normal otherwise.
            if (bpStandard == null || bpStandard.intValue() != 1) {
                inRange = highPressure >= 90 && highPressure <= 140;
            } else {
                inRange = highPressure >= 90 && highPressure <= 130;
            }
            isResult = !inRange;
        }
        if (!isResult) {
            ivNomalEn.setImageResource(R.drawable.icon_normal_nor);
            tv_nomal_en.setText(R.string.blood_nomal);
        } else {
            ivNomalEn.setImageResource(R.drawable.icon_abnormal_nor);
            tv_nomal_en.setText(R.string.blood_unnomal);
        }
        heartRate = intent.getIntExtra("hartRate", -1);
        timestamp = intent.getLongExtra("time", -1);
        // The extra is in seconds and is scaled to milliseconds; the default -1 becomes one second
        // before the epoch.
        Date date = new Date(timestamp * 1000);
        // The time is formatted in the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String time = sdf.format(date);
        bpRecordTime.setText(time + "");
        highLowData.setText(highPressure + "/" + lowPressure);
        tvPulse.setText(heartRate + "");
        // The gauge gets only the high value; the low value and the pulse appear only as text.
        mBpView.setTargetBpValue(highPressure);
    }

}
