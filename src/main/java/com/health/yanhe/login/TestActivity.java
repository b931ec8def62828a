/*
 * Shows a fixed list of sample blood-pressure readings in a RecyclerView and opens
 * BPDetailActivity for the tapped row. onCreate builds the list and gives it to
 * BloodPressureAdapter. It then sets the adapter's listener, which reads the reading at the tapped
 * position and passes its values as extras.
 */
package com.health.yanhe.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.bloodpressure.BPDetailActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodPressure;

import app.feedback.adapter.BloodPressureAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    @BindView(R.id.bp_month_list)
    public RecyclerView bpMonthList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        List<BloodPressure> bloodPressures = new ArrayList<>();
        // The loop bound is inclusive, so the list holds 51 readings, each with high 100, low 50,
        // pulse 50 and the same timestamp.
        for (int i = 0; i <= 50; i++) {
            BloodPressure bloodPressure=new BloodPressure();
            bloodPressure.setHighPressure(100);
            bloodPressure.setLowPressure(50);
            bloodPressure.setPulse(50);
            bloodPressure.setDayTimestamp(15000000L);
            bloodPressures.add(bloodPressure);
        }

        BloodPressureAdapter bloodPressureAdapter = new BloodPressureAdapter(this, bloodPressures);
        bpMonthList.setLayoutManager(new LinearLayoutManager(this));
        bpMonthList.setAdapter(bloodPressureAdapter);
        // The listener reads from the same list the adapter received, so position must be between
        // 0 and 50 for the lookup to succeed. The extra keys, including "hartRate", are sent
        // exactly as spelled here.
        bloodPressureAdapter.listener = position -> {
                int hp = bloodPressures.get(position).getHighPressure();
                int lp = bloodPressures.get(position).getLowPressure();
                int hr = bloodPressures.get(position).getPulse();
                long ts = bloodPressures.get(position).getDayTimestamp();
                startActivity(new Intent(this, BPDetailActivity.class)
                        .putExtra("highPressure", hp)
                        .putExtra("lowPressure", lp)
                        .putExtra("hartRate", hr)
                        .putExtra("time", ts)
                );
            };
    }
}
