/*
 * Shows the paired watch's version and battery level, and offers time sync, firmware update and
 * unbinding. onCreate takes the BleManager singleton and subscribes to two reads on its protocol,
 * each filling a text view when it succeeds. All clicks reach onViewClicked through the listeners
 * that the generated binding attaches. Time sync sends the current epoch seconds with the local
 * UTC offset. Unbinding first sends bindDevice(0) to the watch and starts the unbindDevice request
 * only after that succeeds.
 */
package com.health.yanhe.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;

import d.z.d0;

import app.dial.ota.DeviceHelper;
import app.mine.bind.MyWatchUnbindObserver;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;

import ble.BleManager;

import java.util.Calendar;
import java.util.List;

public class MyWatchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_watch_version)
    public TextView tvWatchVersion;
    @BindView(R.id.tv_battery)
    public TextView tvBattery;
    /**
     * Shared BleManager singleton; its protocol field is cast to PaceDeviceProtocol at every use.
     */
    public BleManager watchManager;

    /**
     * Reads the default time zone, so the result is negative west of UTC; for example, UTC-5
     * during daylight saving gives (-18000000 + 3600000) / 1000 = -14400.
     */
    public static int getUtcOffsetSeconds() {
        Calendar mCalendar = Calendar.getInstance();
        int zoneOffset = mCalendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = mCalendar.get(Calendar.DST_OFFSET);
        // zone plus daylight-saving offset, in seconds
        return (zoneOffset + dstOffset) / 1000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywatch);
        // Must follow setContentView, because the bound views are looked up in that layout; until
        // then tvWatchVersion and tvBattery are null.
        ButterKnife.bind(this);

        watchManager = BleManager.getInstance();
        if (watchManager != null) {
            ((PaceDeviceProtocol) watchManager.protocol).readVersion().subscribe(new SuccessHandler<List<Integer>>() {
                @Override
                public void onSuccess(List<Integer> integers) {
                    // Only the first element is shown, after the label and a colon, so [3]
                    // displays "<label>:3"; an empty list makes get(0) throw
                    // IndexOutOfBoundsException.
                    Integer versionInfo = integers.get(0);
                    String version = getResources().getString(R.string.system_version) + ":" + versionInfo.toString();
                    tvWatchVersion.setText(version);
                }
            });
        }

        (((PaceDeviceProtocol) watchManager.protocol).readBattery())
                .subscribe(new SuccessHandler<Integer>() {
                    @Override
                    public void onSuccess(Integer integers) {
                        // A reading of 85 is shown as "<label>85%"; errors are only logged under
                        // the "power" tag and leave the text unchanged.
                        Log.i("power", integers + "");
                        tvBattery.setText(getResources().getString(R.string.battery_persent) + integers + "%");
                    }
                })
                .onError(error -> Log.i("power", error + ""));
    }

    @OnClick({R.id.iv_back, R.id.rl_sync_time, R.id.rl_unbind, R.id.rl_watch_ota})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sync_time:
                // When there is no connection, only a toast is shown and nothing is written to the
                // watch.
                if (!watchManager.isConnected()) {
                    Toast.makeText(this, getResources().getString(R.string.home_bluetooth_unconnect), Toast.LENGTH_SHORT).show();
                } else {
                    if (watchManager != null) {
                        long currentNow = System.currentTimeMillis();
                        // Whole seconds since the epoch, truncated, so 5500 ms becomes 5; the
                        // failure toast is registered through onError and the success toast in
                        // subscribe.
                        int second = (int) (currentNow / 1000L);
                        int timeZone = getUtcOffsetSeconds();
                        ((PaceDeviceProtocol) watchManager.protocol).writeAllTime(0, timeZone, second).onError(error ->
                                Toast.makeText(MyWatchActivity.this, getResources().getString(R.string.synchronize_time_fail), Toast.LENGTH_SHORT).show()
                        ).subscribe(new SuccessHandler<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Toast.makeText(MyWatchActivity.this, getResources().getString(R.string.synchronize_time_success), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                break;
            case R.id.rl_watch_ota:
                DeviceHelper deviceHelper = DeviceHelper.InstanceHolder.instance;
                // Implicit intent: whichever activity declares this action string handles it.
                startActivity(new Intent("com.yhe.devicemanager.watch.ota.p9"));
                break;
            case R.id.rl_unbind:
                // The watch must accept bindDevice(0) before unbindDevice is sent; on failure only
                // the unbind-fail toast appears, and MyWatchUnbindObserver receives the later
                // result.
                if (watchManager != null) {
                    ((PaceDeviceProtocol) watchManager.protocol).bindDevice(0).onError(error ->
                            Toast.makeText(MyWatchActivity.this, getResources().getString(R.string.unbind_fail), Toast.LENGTH_SHORT).show()
                    ).subscribe(new SuccessHandler<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            d0.a().unbindDevice()
                                    .compose(d0.a(MyWatchActivity.this, true))
                                    .subscribe(new MyWatchUnbindObserver(MyWatchActivity.this));
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
