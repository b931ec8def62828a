/*
 * Watch store screen that answers the dial OTA presenter's callbacks and the watch's select
 * replies. onCreate registers with EventBus before setting the layout, creates a main-thread
 * Handler and binds views with ButterKnife; onDestroy unregisters and empties the handler's queue.
 * Only the battery-low, disk-full and Bluetooth-off callbacks show dialogs, and none of them
 * resets an idle screen the way the install screen does; progress, push and update success only
 * log.
 */
package com.health.yanhe.mine.store;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.mvp.MVPBaseActivity;
import com.health.yanhe.module.response.WatchDialBean;


import ble.BleManager;
import app.model.BytePair;
import app.device.parser.PaceDeviceProtocol;
import app.ui.AlertDialogBuilder;
import app.mine.dialstore.EraseFailCallback;
import app.mine.dialstore.EraseSuccessCallback;
import app.base.ref.ReferenceHolder;
import app.dial.ota.BaseDfuPresenter;
import app.dial.ota.DialOtaPresenter;
import app.dial.ota.OtaViewCallback;
import app.util.BluetoothUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WatchStoreActivity extends MVPBaseActivity implements OtaViewCallback {

    public static final String TAG = WatchStoreActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rv_content)
    public RecyclerView recyclerView;
    @BindView(R.id.gp_empty)
    public Group emptyGroup;
    @BindView(R.id.tv_my_dial)
    public TextView tvDial;
    @BindView(R.id.rl_refresh)
    public SwipeRefreshLayout rlRefresh;

    public ArrayList<WatchDialBean> dialList = new ArrayList<>();
    /**
     * Bound to the main looper because it is built in onCreate; onDestroy removes everything
     * queued on it.
     */
    public Handler handler;
    /**
     * Removed from handler whenever a select reply arrives while the screen is resumed.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // nothing to do
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDailEvent(BytePair event) {
        // Only select replies (type 0) count, and only while resumed; a reply arriving while
        // paused or stopped is dropped without a toast. Result 0 means success.
        if (event.first == 0 && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            handler.removeCallbacks(timeoutTask);
            Toast.makeText(WatchStoreActivity.this,
                    event.second == 0 ? R.string.success : R.string.fail,
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the EventBus unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_watch_store);
        new RxPermissions(this);
        handler = new Handler();
        // Binding must follow setContentView, since ButterKnife finds the views in the layout that
        // was set.
        ButterKnife.bind(this);
    }

    @Override
    public void onBatteryLow() {
        // Confirming resets the presenter and calls enterReadyDfu; both buttons close the dialog,
        // and it is not cancelable.
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.build();
        dialogBuilder.reset();
        dialogBuilder.setTitle(getResources().getString(R.string.battery_low));
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), v -> {
            dialogBuilder.dismiss();
        });
        dialogBuilder.setPositiveButton(getResources().getString(R.string.sure), v -> {
            ((BaseDfuPresenter) presenter).resetDfu();
            ((BaseDfuPresenter) presenter).enterReadyDfu();
            dialogBuilder.dismiss();
        });
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.show();
    }

    /**
     * The presenter is cast to BaseDfuPresenter in onBatteryLow, which this DialOtaPresenter has
     * to satisfy.
     */
    @Override
    public ReferenceHolder createPresenter() {
        return new DialOtaPresenter();
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onOtaDone() {
    }

    @Override
    public void onProgress(int percent) {
        // Progress is only logged; this screen shows no bar.
        Log.d(TAG, "startUpdate:" + percent);
    }

    @Override
    public void onFilePushSuccess() {
        Log.w(TAG, "showFilePushSuccess");
    }

    @Override
    public void onUpdateSuccess(String uuid) {
        Log.d(TAG, "updateSuccess");
    }

    @Override
    public void onDiskFull() {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(WatchStoreActivity.this);
        dialogBuilder.build();
        dialogBuilder.setTitle(getResources().getString(R.string.disk_full_alert));
        // Format sends clearDisk(0); the outcome goes to EraseFailCallback or
        // EraseSuccessCallback, both bound to this activity.
        dialogBuilder.setPositiveButton(getResources().getString(R.string.format), view -> {
            ((PaceDeviceProtocol) BleManager.getInstance().protocol).clearDisk(0)
                    .onError(new EraseFailCallback(WatchStoreActivity.this))
                    .subscribe(new EraseSuccessCallback(WatchStoreActivity.this));
        });
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), view -> {

        });
        dialogBuilder.show();
    }

    @Override
    public void onBluetoothOff() {
        // Checked before building anything, since a dialog cannot attach to a destroyed activity.
        if (isDestroyed()) return;
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(WatchStoreActivity.this);
        dialogBuilder.build();
        dialogBuilder.reset();
        dialogBuilder.setTitle(getResources().getString(R.string.notifyTitle));
        dialogBuilder.setMessage(getResources().getString(R.string.bluetooth_tip_off));
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), view -> {
            dialogBuilder.dismiss();
        });
        dialogBuilder.setPositiveButton(getResources().getString(R.string.open), view -> {
            BluetoothUtil.enable();
        });
        // The user must choose Cancel or Open.
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.show();
    }

    @Override
    public void onOtaStopped() {
        if (isDestroyed()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // A null token removes every pending callback and message, including any posted
        // timeoutTask.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
