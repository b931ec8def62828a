/*
 * Lists watch settings (dial, time sync, notifications, firmware update, unbind) and runs the
 * watch firmware update flow as the view callback of a DFU presenter. On create it reads the
 * firmware version over BLE into AppGlobals.syncState and uploads it; checkOtaVersion later sends
 * that same value to the server, shows an update popup, and hands the package URL to
 * showDownloadPopup, which downloads it through FileDownloader. Presenter callbacks such as
 * onProgressChanged, onDiskFull, onLowPower and onTransferComplete drive the progress dialog and
 * alert dialogs. The "otaChannel" intent extra can start a one-second delayed download or check,
 * which a background thread posts back to the main-thread handler. The presenter is set up in
 * onCreate and reset in onDestroy, where the handler queue, BLE listeners, permission subscription
 * and download are also released.
 */
package com.health.yanhe.mine.ota;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.MyWatchActivity;
import com.health.yanhe.mine.NotificationMangerActivity;
import com.health.yanhe.mine.mvp.MVPBaseActivity;
import com.health.yanhe.mine.store.DialManagerActivity;
import com.health.yanhe.module.request.Event;
import com.health.yanhe.module.request.WatchVersonBean;
import com.health.yanhe.module.response.WatchDialBean;
import com.health.yanhe.service.WebSocketClientService;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import d.z.d0;

import app.dial.ota.BaseDfuPresenter;
import app.dial.ota.BohaiOtaPresenter;
import app.dial.ota.EraseFailEventCallback;
import app.dial.ota.OtaCheckObserver;
import app.dial.ota.OtaPopupWindow;
import app.dial.ota.OtaViewCallback;
import app.dial.ota.WatchDownloadListener;
import app.dial.ota.WatchVoidCallback;
import app.mine.watchsetting.MineWatchSettingBean;
import app.mine.watchsetting.WatchSettingAdapter;
import app.common.AppGlobals;
import app.base.ref.ReferenceHolder;
import app.bus.WebSocketManager;
import app.event.FamilyValue;
import app.util.BluetoothUtil;
import app.util.DataSyncUtils;
import app.util.DeviceDataViewModel;
import app.util.FileUtils;
import app.util.MiscUtils;
import app.util.WatchNotificationUtils;
import app.ui.AlertDialogBuilder;
import app.ui.OtaProgressDialog;
import app.databinding.MineWatchBinding;
import app.core.PrefsUtils;
import ble.BleManager;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import ble.exception.ConnectException2;
import app.scan.base.ScanCommandHandler;
import app.scan.base.ScanEventHandler;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;

public class MineWatchActivity extends MVPBaseActivity implements OtaViewCallback, WatchSettingAdapter.OnItemClickListener {
    /**
     * Tag used for every Log call in this activity.
     */
    public String logTag = "BohaiOTAActivity";
    public int count = 0;
    public PopupWindow otaPopupWindow;
    public MineWatchBinding binding;
    public OtaProgressDialog otaDialog;
    public LoadingDailog loadingDialog;
    public BleManager deviceManager;
    /**
     * Set in onTransferComplete and read in onRestart to show the exit prompt again; onCreate and
     * onNewIntent clear it.
     */
    public boolean otaCompleted;
    /**
     * Holds the latest exit prompt so onRestart can dismiss it before building a replacement.
     */
    public AlertDialogBuilder exitDialog;
    public BGAProgressBar downloadProgressBar;
    public PopupWindow downloadPopupWindow;
    /**
     * The current firmware download; it is paused when the download popup is dismissed and in
     * onDestroy.
     */
    public BaseDownloadTask downloadTask;
    /**
     * Only the most recent permission request subscription is kept here, and onDestroy disposes
     * it.
     */
    public Disposable disposable;
    public com.tbruyelle.rxpermissions2.RxPermissions permissionHelper;

    /**
     * Builds a new dialog on each call and replaces the loadingDialog reference, so dismissDialog
     * acts only on the latest one; it cannot be cancelled by Back or an outside touch, so it stays
     * up until code dismisses it.
     */
    public void showLoadingDialog(String tips) {
        View view = LayoutInflater.from(this).inflate(com.android.tu.loadingdialog.R.layout.dialog_loading, null);
        LoadingDailog dialog = new LoadingDailog(this, com.android.tu.loadingdialog.R.style.MyDialogStyle);
        TextView textView = view.findViewById(com.android.tu.loadingdialog.R.id.tipTextView);
        textView.setText(tips);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        loadingDialog = dialog;
        loadingDialog.show();

    }

    /**
     * The presenter's percent value goes straight to the progress dialog's bar; nothing happens if
     * the dialog was never created.
     */
    @Override
    public void onProgressChanged(int percent) {
        Log.i(logTag, "startUpdate:" + percent);
        if (otaDialog != null) {
            otaDialog.progressBar.setProgress(percent);
        }
    }

    @Override
    public void onUpdateSuccess(String message) {
        Log.d(logTag, "updateSuccess");
        if (otaDialog != null) {
            otaDialog.dialog.dismiss();
        }
    }


    /**
     * Called from many success, error and connection callbacks; it does nothing when no loading
     * dialog exists or it is already hidden.
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The cases use the same numbers 0 to 4 as the setting item ids built in onCreate.
     */
    @Override
    public void onItemClick(int position) {
        // Drops a click that MiscUtils treats as too quick after the previous one, which keeps a
        // screen or request from being opened twice.
        if(MiscUtils.isRapidClick()){
            return;
        }
        switch (position) {
            case 0: {
                startActivity(new Intent(this, DialManagerActivity.class));
                break;

            }
            case 1: {
                if (deviceManager != null) {
                    // Time is sent as whole seconds: 5,500 ms becomes 5 after the division and int
                    // cast, and the UTC offset in seconds goes with it.
                    long time = System.currentTimeMillis();
                    int now = MyWatchActivity.getUtcOffsetSeconds();
                    PaceDeviceProtocol protocol = (PaceDeviceProtocol) deviceManager.protocol;
                    protocol.writeAllTime(0, now, (int) (time / 1000))
                            .onError(e -> {
                                        Toast.makeText(this, getResources().getString(R.string.synchronize_time_fail), Toast.LENGTH_SHORT).show();
                                    })
                            .subscribe(r -> Toast.makeText(this,
                                    getResources().getString(R.string.synchronize_time_success), Toast.LENGTH_SHORT).show());
                }
                break;
            }
            case 2: {
                // When notification access is off, the user is only sent to the system settings;
                // the manager screen opens on a later tap once access is on.
                boolean enabled = WatchNotificationUtils.isEnabled(this);
                if (!enabled) {
                    WatchNotificationUtils.openSettings(this);
                    break;
                }
                WatchNotificationUtils.ensureListening(this);
                Intent intent = new Intent(this, NotificationMangerActivity.class);
                startActivity(intent);
                break;
            }
            case 3: {
                // A syncState of 0 is treated as "version unknown" (resetAppState and
                // onTransferComplete both set it to 0), so the version is read from the watch
                // first; the first element of the reply is the version.
                if (AppGlobals.syncState == 0) {
                    if (deviceManager != null) {
                        PaceDeviceProtocol protocol = (PaceDeviceProtocol) deviceManager.protocol;
                        protocol.readVersion()
                                .subscribe((SuccessHandler<List<Integer>>) rsp -> {
                                    AppGlobals.syncState = rsp.get(0);
                                    checkOtaVersion();
                                })
                                .onError(error -> {
                                    // On a read failure only an Event is created; no version check
                                    // runs.
                                    new Event("FETCH_VERSION_FAIL");
                                });
                    }
                } else {
                    checkOtaVersion();
                }

                break;
            }
            case 4: {
                // Unbind asks for confirmation first; confirming shows a blocking loading dialog,
                // calls the unbind request on the io-to-main chain, and hands the result to an
                // OtaCheckObserver built with this activity.
                AlertDialogBuilder dialog = new AlertDialogBuilder(this);
                dialog.build();
                dialog.reset();
                dialog.setTitle(getResources().getString(R.string.unbind_title));
                dialog.setMessage(getResources().getString(R.string.un_bind_message));
                dialog.setNegativeButton(getResources().getString(R.string.cancel), v -> {
                });
                dialog.setPositiveButton(getResources().getString(R.string.sure), v -> {
                    showLoadingDialog(getString(R.string.unbinding));
                    d0.a()
                            .unbindDevice()
                            .compose(d0::ioToMain)
                            .subscribe(new OtaCheckObserver(this));
                });
                dialog.dialog.setCancelable(false);
                dialog.show();
                break;

            }

            default:
        }
    }

    /**
     * Clears the binding locally in one pass: stored name and version, BLE binding, device cache,
     * the BLE connection, shared view-model state, the WebSocket service and connection, then
     * posts a FamilyValue event. deviceManager must be non-null, which onCreate ensures.
     */
    public final void resetAppState() {
        AppGlobals.deviceName = "";
        // The assignment expression evaluates to 0, so version is a boxed 0 and the FamilyValue
        // posted below carries 0.
        Integer version = AppGlobals.syncState = 0;
        BleManager.clearBinding(getApplicationContext());
        PrefsUtils.clearDeviceCache(getApplicationContext());
        deviceManager.close();
        // Status -1, an empty dial and an empty recommendation list are pushed so any observer of
        // the shared view model drops the old device's data.
        DeviceDataViewModel.ViewModelHolder.instance.statusCode.postValue(Integer.valueOf(-1));
        DeviceDataViewModel.ViewModelHolder.instance.selectedDial.postValue(new WatchDialBean());
        DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(new ArrayList());
        getApplicationContext().stopService(new Intent(this, WebSocketClientService.class));
        WebSocketManager.getInstance().disconnect();
        EventBus.getDefault().post(new FamilyValue(28, version));
    }

    /**
     * Used as the cancel handler of the disk-full dialog; declining the format only records an
     * Event.
     */
    public void onCancelEraseDisk(View view) {
        new Event("CANCEL_ERASE_DISK");

    }

    /**
     * After the package is fully sent, the version is set back to 0 so the next update check reads
     * it again from the watch, and the exit prompt is shown.
     */
    @Override
    public void onTransferComplete() {
        AppGlobals.syncState = 0;
        otaCompleted = true;
        new Event("COMPLETE_OTA_UPDATE");
        if (otaDialog != null) {
            if (otaDialog != null && otaDialog.isShowing()) {
                otaDialog.dialog.dismiss();
            }
            // The prompt cannot be cancelled, so the only way out is to confirm.
            AlertDialogBuilder dialog = new AlertDialogBuilder(this);
            dialog.build();
            exitDialog = dialog;
            dialog.reset();
            dialog.dialog.setCancelable(false);
            dialog.setTitle(getResources().getString(R.string.exit_app));
            dialog.setPositiveButton(getResources().getString(R.string.sure), v -> {
                // When the activity was started for a result, it returns code 999 and finishes;
                // otherwise the whole app process is killed.
                if (getCallingActivity() != null) {
                    setResult(999);
                    finish();
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            dialog.dialog.setCancelable(false);
            dialog.show();
        }

        Log.w(this.logTag, "showFilePushSuccess");
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * otaDialog must already exist, since it is dismissed without a null check; confirming formats
     * the watch storage with clearDisk(0), sending errors to EraseFailEventCallback and success to
     * WatchVoidCallback.
     */
    @Override
    public void onDiskFull() {

        otaDialog.dialog.dismiss();
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.build();
        dialog.setTitle(getResources().getString(R.string.disk_full_alert));
        dialog.setPositiveButton(getResources().getString(R.string.format), v -> {
            new Event("CONFIRM_ERASE_DISK");
            if (deviceManager != null) {
                PaceDeviceProtocol protocol = (PaceDeviceProtocol) deviceManager.protocol;
                protocol.clearDisk(0)
                        .onError(new EraseFailEventCallback(this)).subscribe(new WatchVoidCallback(this));
            }
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), this::onCancelEraseDisk);
        dialog.show();
    }

    /**
     * The progress dialog is dismissed before the destroyed check, and the check keeps the alert
     * from being shown on a finished activity.
     */
    @Override
    public void onBluetoothOff() {
        otaDialog.dialog.dismiss();
        if (this.isDestroyed()) {
            return;
        }
        AlertDialogBuilder bluetoothError = new AlertDialogBuilder(this);
        bluetoothError.build();
        bluetoothError.reset();
        bluetoothError.setTitle(getResources().getString(R.string.notifyTitle));
        bluetoothError.setMessage(getResources().getString(R.string.bluetooth_tip_off));
        bluetoothError.setNegativeButton(getResources().getString(R.string.cancel), v ->
                bluetoothError.dismiss());
        // Positive button turns Bluetooth on through BluetoothUtil; the user must then start the
        // update again.
        bluetoothError.setPositiveButton(getResources().getString(R.string.open), v ->
                BluetoothUtil.enable());
        bluetoothError.dialog.setCancelable(false);
        bluetoothError.show();
    }

    /**
     * A failed transfer only records an Event; the progress dialog is left as it is.
     */
    @Override
    public void onTransferFail() {
        new Event("TRANSFER_FAIL");

    }

    /**
     * Every cast of presenter to BaseDfuPresenter in this activity relies on the object returned
     * here.
     */
    @Override
    public ReferenceHolder createPresenter() {
        return new BohaiOtaPresenter();
    }

    /**
     * Only onItem acts: type 0 reopens the progress dialog and restarts the update through
     * continueTransfer, type 1 shows a format-failed toast; every other callback is empty.
     */
    public ScanCommandHandler deviceListener = new ScanCommandHandler(){
        @Override
        public void onItem(int type) {
            if (type == 0) {
                Log.i("myProgressBar", otaDialog + "");
                otaDialog.show();
                continueTransfer(MineWatchActivity.this);

            } else if (type == 1) {
                Toast.makeText(MineWatchActivity.this, getResources().getString(R.string.format_fail), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onBegin() {
        }

        @Override
        public void onEvent(String name, int value) {
        }

        @Override
        public void onFlag(String name, boolean success) {
        }

        @Override
        public void onStatus(int status) {
        }

        @Override
        public void onEnd() {
        }

        @Override
        public void onCode(int code) {
        }

        @Override
        public void onDone() {
        }

        @Override
        public void onIndex(int state) {
        }
    };


    /**
     * Runs on the main thread and receives the messages posted by the two delayed runnables: what
     * 1 starts a download from intent extras, what 2 runs an update check.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A delayed thread may post after onDestroy has cleared the queue.
            if (isDestroyed()) return;
            if (msg.what == 1) {
                // forceUpdate defaults to -1 and the stored version to -1 when the intent lacks
                // these extras.
                int forceUpdate = getIntent().getIntExtra("forceUpdate", -1);
                String fileUrl = getIntent().getStringExtra("fileUrl");
                AppGlobals.syncState = getIntent().getIntExtra("version", -1);

                // requestEach emits one result per permission, so showDownloadPopup may be called
                // twice; the second call returns early because the popup is already showing.
                disposable = permissionHelper.requestEach("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(grant -> {
                            if (grant.granted) {
                                showDownloadPopup(binding.gvView, fileUrl, forceUpdate);
                            } else Toast.makeText(
                                    AppGlobals.context, getResources().getString(R.string.sd_permission_deny), Toast.LENGTH_LONG).show();
                        }
                );


            } else if (msg.what == 2) {
                checkOtaVersion();
            }
        }
    };

    /**
     * Sleeps one second off the main thread, then posts what 1; if interrupted, the message is
     * never sent.
     */
    public class DelayedDownloadRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(1000);
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same one-second delay as DelayedDownloadRunnable, but posts what 2 so the handler runs
     * checkOtaVersion.
     */
    public class DelayedCheckRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(1000);
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the stored version and a project number to the server; the reply either opens the
     * update popup or shows a toast.
     */
    public void checkOtaVersion() {
        Map<String, String> params = new HashMap();
        params.put("version", AppGlobals.syncState + "");
        String deviceName = (String) PrefsUtils.get(getApplicationContext(), "deviceName", "");
        // With no stored device name there is no project number, so the check is skipped with no
        // message.
        if (TextUtils.isEmpty(deviceName)) return;
        // The project number is the first five characters of the stored name, for example "55006"
        // from a name that begins that way; the name must have at least five characters or
        // substring throws.
        String projectNumber = deviceName.substring(0, 5);
        params.put("projectNumber", projectNumber);
        d0.a().checkOta(params)
                .compose(d0::ioToMain)
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        BasicResponse response = (BasicResponse) result;
                        Gson gson = new Gson();
                        // A null data field ends the callback with no feedback; data without an
                        // "ota" key goes to the toast branch below.
                        if (response.getData() != null) {
                            if (response.getData().get("ota") != null) {
                                OTAFileData otaFileData = gson.fromJson(response.getData(), OTAFileData.class);
                                OTAFileData.OtaBean ota = otaFileData.ota;
                                String fileUrl = ota.fileUrl;
                                String latestVersion = ota.latestVersion;
                                int forceUpdate = ota.forceUpdate;

                                PopupWindow popupWindow = otaPopupWindow;

                                // A popup that is already showing is left in place, so repeated
                                // checks do not stack popups.
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    return;
                                }
                                View contentView = null;
                                // forceUpdate 1 uses the forced layout, which is given no cancel
                                // handler below; any other value uses the normal layout.
                                if (forceUpdate == 1) {
                                    contentView = LayoutInflater.from(MineWatchActivity.this).inflate(R.layout.popupwindow_ota_force, null);
                                } else {
                                    contentView = LayoutInflater.from(MineWatchActivity.this).inflate(R.layout.popupwindow_ota, null);

                                }
                                // Width is 270 dp converted to pixels for the current screen;
                                // height wraps the content.
                                otaPopupWindow = new OtaPopupWindow(MineWatchActivity.this, contentView, AutoSizeUtils.dp2px(AppGlobals.context, 270), FrameLayout.LayoutParams.WRAP_CONTENT);

                                // 设置背景，才能点击外面和按返回键使其消失
                                otaPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                                // 设置是否可以点击
                                otaPopupWindow.setFocusable(true); // 是否能获取焦点
                                //设置是否点击窗体外消失
                                otaPopupWindow.setOutsideTouchable(true);
                                otaPopupWindow.setAnimationStyle(R.style.PopupWindow);

                                // 显示popupwindow
                                otaPopupWindow.showAtLocation(binding.gvView, Gravity.CENTER_VERTICAL, 0, -100);
                                // The window is dimmed to 0.5 alpha while the popup shows, and any
                                // dismissal restores full alpha.
                                otaPopupWindow.setOnDismissListener(() -> {
                                    restoreWindowAlpha();
                                });
                                setWindowAlpha(0.5f);
                                TextView tv_current_version = contentView.findViewById(R.id.tv_current_version);
                                // Shows the version last stored in syncState, which may be a value
                                // read from the watch or the intent's "version" extra.
                                tv_current_version.setText(getResources().getString(R.string.current_version) + AppGlobals.syncState.toString());
                                TextView tv_new_last_version = contentView.findViewById(R.id.tv_new_last_version);
                                tv_new_last_version.setText(getResources().getString(R.string.new_version) + latestVersion);
                                Button btn_update_now = contentView.findViewById(R.id.btn_update_now);
                                btn_update_now.setOnClickListener(v -> {
                                    onDownloadClicked(fileUrl, forceUpdate, v);
                                });
                                // The null check lets a layout with no cancel button skip the
                                // listener.
                                if (forceUpdate != 1) {
                                    Button btn_cancle = contentView.findViewById(R.id.btn_cancle);
                                    if (btn_cancle != null)
                                        btn_cancle.setOnClickListener(v -> {
                                            onCancelOtaClicked(v);
                                        });
                                }
                            } else {
                                // Code "1000" with no update data means the watch is current; any
                                // other code shows the server's message.
                                if ("1000".equals(response.getCode())) {
                                    Toast.makeText(MineWatchActivity.this, getResources().getString(R.string.have_is_latest), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MineWatchActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                });
    }

    @Override
    public void onBackPressed() {
        // Presenter state 1001 makes Back send the user to the home screen instead of finishing,
        // so the activity and its presenter stay alive.
        Log.i(logTag, "onBackPressed " + ((BaseDfuPresenter) presenter).state);
        if (((BaseDfuPresenter) presenter).state == 1001) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * any() folds the per-permission results into one boolean, which is true as soon as one
     * permission is granted.
     */
    public void onDownloadClicked(String fileUrl, int forceUpdate, View v) {
        disposable = permissionHelper.requestEach("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .any(grant -> grant.granted).subscribe(granted -> {
                    new Event("CONFIRM_DOWNLOAD_OTA");
                    if (granted) {
                        // A status value below 30 blocks the download with a battery-low alert
                        // whose two buttons both only close it; for example 25 shows the alert,
                        // while 30 or a null value starts the download.
                        Integer deviceState = DeviceDataViewModel.ViewModelHolder.instance.statusCode.getValue();
                        if (deviceState != null && deviceState < 30) {
                            AlertDialogBuilder dialog = new AlertDialogBuilder(this);
                            dialog.build();
                            dialog.reset();
                            dialog.setTitle(AppGlobals.context.getResources().getString(R.string.battery_low));
                            dialog.setNegativeButton(AppGlobals.context.getResources().getString(R.string.cancel), v2 -> {
                                dialog.dismiss();
                            });
                            dialog.setPositiveButton(AppGlobals.context.getResources().getString(R.string.sure), v1 -> {

                                dialog.dismiss();
                            });
                            dialog.dialog.setCancelable(false);
                            dialog.show();
                        } else{
                            showDownloadPopup(binding.gvView, fileUrl, forceUpdate);
                        }
                    } else
                        Toast.makeText(AppGlobals.context, getResources().getString(R.string.sd_permission_deny), Toast.LENGTH_LONG).show();

                }
        );
        // Runs right after subscribing, not in the callback, so the update popup closes before the
        // permission result arrives.
        otaPopupWindow.dismiss();

    }

    public void restoreWindowAlpha() {
        setWindowAlpha(1f);
    }

    /**
     * Changes the whole activity window's alpha; popups call it with 0.5 to dim the page and with
     * 1 to restore it.
     */
    public void setWindowAlpha(float a) {
        WindowManager.LayoutParams 	lp = getWindow().getAttributes();
        lp.alpha = a;

        getWindow().setAttributes(lp);

    }

    /**
     * Closing the popup also triggers its dismiss listener, which restores the window alpha.
     */
    public void onCancelOtaClicked(View v) {
        new Event("CANCEL_OTA_UPDATE");
        otaPopupWindow.dismiss();
    }

    // Called by the format-result listener to continue the OTA transfer.
    public static void continueTransfer(MineWatchActivity activity) {
        ((BaseDfuPresenter) activity.presenter).startUpdate();
    }

    /**
     * Static entry point that lets other code reset the bound device through this activity
     * instance.
     */
    public static void clearDeviceState(MineWatchActivity activity) {
        activity.resetAppState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deviceManager must be set before the listeners are registered and before the protocol is
        // used below.
        this.deviceManager = BleManager.getInstance();

        binding = MineWatchBinding.inflate(getLayoutInflater());
        otaCompleted = false;
        permissionHelper = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        deviceManager.registerListener(deviceListener);
        deviceManager.registerListener(connectionListener);
        // When the watch is not connected, the BleManager holder refreshes its device flag.
        if (!deviceManager.isConnected()) {
            BleManager.Holder.INSTANCE.refreshDeviceFlag();
        }
        Log.i(logTag, "onCreate");
        // The progress dialog is created up front; several callbacks dismiss it without a null
        // check.
        otaDialog = new OtaProgressDialog(this);
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        ((BaseDfuPresenter) presenter).initPresenter();
        binding.ivBack.setOnClickListener(v -> finish());
        // The header picture depends on the device type reported by DataSyncUtils.
        binding.imageView16.setBackgroundResource(DataSyncUtils.isY006Device() ? R.drawable.pic_bpwatchy006 : R.drawable.pic_bpwatchy001);


        WatchSettingAdapter adapter = new WatchSettingAdapter();
        adapter.listener = this;

        binding.gvView.setAdapter(adapter);

        List<MineWatchSettingBean> itemData = new ArrayList<>();

        // Supported devices get all five items; other devices get only time sync, update and
        // unbind, keeping the ids 1, 3 and 4.
        if (DataSyncUtils.isSupportedDevice()) {
            MineWatchSettingBean dialSetBean = new MineWatchSettingBean(0, R.drawable.y_icon_set_dial, getString(R.string.dial_title));
            MineWatchSettingBean syncClockBean = new MineWatchSettingBean(1, R.drawable.y_icon_syncphonetime, getString(R.string.synchronize_phone_time));
            MineWatchSettingBean notificationBean = new MineWatchSettingBean(2, R.drawable.y_icon_notification_manager, getString(R.string.notification_manager));
            MineWatchSettingBean otaSetBean = new MineWatchSettingBean(3, R.drawable.y_icon_system_update, getString(R.string.ota_update));
            MineWatchSettingBean unbindBean = new MineWatchSettingBean(4, R.drawable.y_icon_unbind, getString(R.string.unbind));
            itemData.add(dialSetBean);
            itemData.add(syncClockBean);
            itemData.add(notificationBean);
            itemData.add(otaSetBean);
            itemData.add(unbindBean);
            adapter.items.clear();
            adapter.items.addAll(itemData);
            adapter.notifyDataSetChanged();
        } else {
            MineWatchSettingBean syncClockBean = new MineWatchSettingBean(1, R.drawable.y_icon_syncphonetime, getString(R.string.synchronize_phone_time));
            MineWatchSettingBean otaSetBean = new MineWatchSettingBean(3, R.drawable.y_icon_system_update, getString(R.string.ota_update));
            MineWatchSettingBean unbindBean = new MineWatchSettingBean(4, R.drawable.y_icon_unbind, getString(R.string.unbind));
            itemData.add(syncClockBean);
            itemData.add(otaSetBean);
            itemData.add(unbindBean);
            adapter.items.clear();
            adapter.items.addAll(itemData);
            adapter.notifyDataSetChanged();
        }

        // This loading dialog stays up until the version read succeeds or fails, or
        // connectionListener reports a result or finish.
        showLoadingDialog(getResources().getString(R.string.home_bluetooth_connecting) + "...");
        if (deviceManager != null) {
            PaceDeviceProtocol protocol = (PaceDeviceProtocol) deviceManager.protocol;
            protocol.readVersion()
                    .subscribe((SuccessHandler<List<Integer>>) rsp -> {
                        // Element 0 of the reply is stored as the version; element 2 is uploaded
                        // only for names starting with "55006" or supported devices, and -1 is
                        // sent in its place for all others.
                        AppGlobals.syncState = rsp.get(0);
                        binding.tvBattery.setText(getResources().getString(R.string.system_version) + ":" + AppGlobals.syncState);
                        String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
                        if(!TextUtils.isEmpty(deviceName)){
                            if (deviceName.startsWith("55006") || DataSyncUtils.isSupportedDevice()) {
                                DataSyncUtils.uploadWatchVersion(new WatchVersonBean(deviceName,AppGlobals.syncState + "", rsp.get(2)));

                            }else {
                                DataSyncUtils.uploadWatchVersion(new WatchVersonBean(deviceName,AppGlobals.syncState + "",-1));
                            }
                        }
                        dismissDialog();

                    })
                    .onError(error -> {
                        new Event("FETCH_VERSION_FAIL");

                        dismissDialog();
                    });

        } else {
            dismissDialog();
        }

        // A VIEW intent with data schedules a delayed check; otherwise the "otaChannel" extra
        // picks the action and must be present, or equals throws on null.
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (intent.getData() != null) {
                new Thread(new DelayedCheckRunnable()).start();
            }
        } else {
            String otaChannel = intent.getStringExtra("otaChannel");
            // "swipRefresh" schedules a delayed download, "jpush" a delayed check, and "smsEmail"
            // does nothing.
            if (otaChannel.equals("swipRefresh")) {
                new Thread(new DelayedDownloadRunnable()).start();
            } else if (otaChannel.equals("jpush")) {
                new Thread(new DelayedCheckRunnable()).start();
            } else if (otaChannel.equals("smsEmail")) {

            }
        }
        // Any dial posted to the shared view model reloads the dial image with Glide while this
        // activity is alive.
        DeviceDataViewModel.ViewModelHolder.instance.selectedDial.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                WatchDialBean watchDialBean = (WatchDialBean) value;
                Glide.with(MineWatchActivity.this).load(watchDialBean.getImgUrl()).into(binding.ivWatchDial);
            }
        });

    }

    @Override
    public void onDestroy() {


        Log.d(logTag, "onDestroy ");
        // Teardown resets the presenter, clears pending handler messages, removes both BLE
        // listeners, disposes the permission subscription, pauses the download and closes the
        // loading dialog.
        super.onDestroy();
        ((BaseDfuPresenter) presenter).onReset();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (deviceManager != null) {
            deviceManager.unregisterListener(deviceListener);
            deviceManager.unregisterListener(connectionListener);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (downloadTask != null)
            downloadTask.pause();
        dismissDialog();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent clears the completed flag, so onRestart will not show the exit prompt
        // again.
        otaCompleted = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // After a finished update, returning to the activity closes any leftover progress dialog
        // and earlier prompt and shows a fresh exit prompt that acts like the one in
        // onTransferComplete.
        if (otaCompleted) {
            if (otaDialog != null) {
                if (otaDialog != null && otaDialog.isShowing()) {
                    otaDialog.dialog.dismiss();
                }
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                AlertDialogBuilder dialog = new AlertDialogBuilder(this);
                dialog.build();
                exitDialog = dialog;
                dialog.reset();
                dialog.dialog.setCancelable(false);
                dialog.setTitle(getResources().getString(R.string.exit_app));
                dialog.setPositiveButton(getResources().getString(R.string.sure), v -> {
                    if (getCallingActivity() != null) {
                        setResult(999);
                        finish();
                    } else {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                dialog.dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Only one download popup runs at a time; a second call while it shows is ignored.
     */
    public final void showDownloadPopup(View parentView, String url, int forceUpdate) {
        if (downloadPopupWindow != null && downloadPopupWindow.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_down, null);
        // Full-width popup at the bottom that outside touches do not close, so only code or Back
        // can end it.
        downloadPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        downloadProgressBar = contentView.findViewById(R.id.down_progressbar);
        downloadPopupWindow.setFocusable(true); // 是否能获取焦点
        //设置是否点击窗体外消失
        downloadPopupWindow.setOutsideTouchable(false);
        downloadPopupWindow.setAnimationStyle(R.style.PopupWindow);

        // 显示popupwindow
        downloadPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        // Dismissing the popup pauses the download, so closing it stops fetching the package.
        downloadPopupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (downloadTask != null)
                downloadTask.pause();
        });
        setWindowAlpha(0.5f);

        BGAProgressBar progressBar = downloadProgressBar;
        // The package always goes to one fixed path under the app cache, and any earlier file
        // there is deleted before the new download starts.
        String otaPath = AppGlobals.context.getCacheDir() + File.separator + "BandManager/BohaiROMUpgrade" + File.separator + "ota_package.bin";
        File mFile = new File(otaPath);
        // 清空原有的ota文件
        FileUtils.deleteRecursively(mFile.getPath());
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(mFile.getPath());
        // WatchDownloadListener gets the progress bar and forceUpdate value and handles progress
        // and completion of the download.
        task.setListener(new WatchDownloadListener(this, progressBar, forceUpdate));
        downloadTask = task;
        // start is skipped if the new task reports it is already running.
        if (!task.isRunning())
            downloadTask.start();
    }

    /**
     * Both onResult and onFinish close the loading dialog opened in onCreate, so a connection
     * outcome ends the wait even if the version read never replies.
     */
    public ScanEventHandler connectionListener = new ScanEventHandler() {

        @Override
        public void onResult(ConnectException2 e) {
            dismissDialog();
        }

        @Override
        public void onFinish() {
            dismissDialog();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int current, int total) {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public void onDisconnectCancel() {

        // otaDialog must exist here, since it is dismissed with no null check before the Event is
        // recorded.
        otaDialog.dialog.dismiss();
        new Event("DISCONNECT_CANCEL_TRANSFER");
        if (this.isDestroyed()) {
            return;
        }
    }

    /**
     * Cancelling closes both the alert and the progress dialog; confirming resets the DFU state
     * and then calls enterReadyDfu before closing both.
     */
    @Override
    public void onLowPower() {
        new Event("LOW_POWER");
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.build();
        dialog.reset();
        dialog.setTitle(getResources().getString(R.string.battery_low));
        dialog.setNegativeButton(getResources().getString(R.string.cancel), v -> {
            dialog.dismiss();
            otaDialog.dialog.dismiss();
        });
        dialog.setPositiveButton(getResources().getString(R.string.sure), v -> {
            ((BaseDfuPresenter) presenter).resetDfu();
            ((BaseDfuPresenter) presenter).enterReadyDfu();
            dialog.dismiss();
            otaDialog.dialog.dismiss();
        });
        dialog.dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Presenter hook that closes the loading dialog.
     */
    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Clears the binding and all local device state before closing the loading dialog and
     * finishing.
     */
    public void onUnbindComplete(Void result) {
        resetAppState();
        dismissDialog();
        finish();
    }
}
