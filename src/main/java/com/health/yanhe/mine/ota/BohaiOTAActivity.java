/*
 * Screen for a paired watch that reads its firmware version over Bluetooth, shows and uploads that
 * version, asks the server for a newer package, downloads it into the app cache and lets the
 * presenter push it to the watch. The presenter reports back through the OtaViewCallback methods,
 * which drive the progress, low-battery, disk-full, Bluetooth-off and exit dialogs.
 * AppGlobals.syncState holds the version read from the watch; checkOtaUpdate sends it to the
 * server, and unbinding or a finished transfer resets it to 0. Launch intents can schedule a check
 * or a direct download, which a background thread posts to messageHandler one second later.
 * onDestroy unregisters both device listeners, clears pending messages, disposes the permission
 * request and cancels any download.
 */
package com.health.yanhe.mine.ota;

import android.Manifest;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.mvp.MVPBaseActivity;
import com.health.yanhe.module.request.Event;
import com.health.yanhe.module.request.WatchVersonBean;
import com.health.yanhe.module.response.WatchDialBean;
import com.health.yanhe.service.WebSocketClientService;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import d.z.d0;
import androidx.lifecycle.Observer;

import ble.BleManager;
import ble.exception.ConnectException2;
import app.scan.base.ScanCommandHandler;
import app.scan.base.ScanEventHandler;
import app.device.parser.PaceDeviceProtocol;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import app.bus.DbHelper;
import app.bus.WebSocketManager;
import app.common.AppGlobals;
import app.dial.ota.BaseDfuPresenter;
import app.dial.ota.BohaiDownloadListener;
import app.dial.ota.BohaiOtaPresenter;
import app.dial.ota.BohaiVoidCallback;
import app.dial.ota.DeviceHelper;
import app.dial.ota.DialManagerClickListener;
import app.dial.ota.EraseFailHandler;
import app.dial.ota.NotificationClickListener;
import app.dial.ota.OtaActionClickListener;
import app.dial.ota.OtaPopupWindow2;
import app.dial.ota.OtaResponseObserver;
import app.dial.ota.OtaSyncClickListener;
import app.dial.ota.OtaViewCallback;
import app.dial.ota.VersionFetchFailure;
import app.event.FamilyValue;
import app.util.BluetoothUtil;
import app.util.DataSyncUtils;
import app.util.DeviceDataViewModel;
import app.util.FileUtils;
import app.util.MiscUtils;
import app.ui.AlertDialogBuilder;
import app.ui.OtaProgressDialog;
import app.core.PrefsUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import org.greenrobot.eventbus.EventBus;

public class BohaiOTAActivity extends MVPBaseActivity<OtaViewCallback, BaseDfuPresenter> implements OtaViewCallback {
    public String logTag = "BohaiOTAActivity";
    /**
     * Progress popup for the package download; startDownload opens a new one only while this is
     * null or not showing, so repeated calls do not stack popups.
     */
    public PopupWindow downloadPopup;
    /**
     * Popup offering the update; checkOtaUpdate builds it, and onCancelUpdate and
     * onConfirmDownload dismiss it, so those two run only after it has been created.
     */
    public PopupWindow otaPopup;
    /**
     * Bar inside the download popup, handed to BohaiDownloadListener so it can report download
     * progress.
     */
    public BGAProgressBar downloadProgressBar;
    @BindView(R.id.iv_watch_dial)
    public AppCompatImageView ivWatchDial;
    public int retryCount = 0;
    public BleManager deviceManager;
    /**
     * Created in onCreate before any presenter callback can arrive; onLowPower,
     * onDisconnectCancel, onDiskFull and onBluetoothOff use it without a null check.
     */
    public OtaProgressDialog otaDialog;
    public AlertDialogBuilder exitDialog;
    public LoadingDailog loadingDialog;
    /**
     * Current package download; cancelled when the download popup is dismissed and again in
     * onDestroy.
     */
    public BaseDownloadTask downloader;
    public RxPermissions permissionRequester;
    /**
     * Only onItem acts: state 0 shows the progress dialog and starts the presenter update through
     * requestSync, state 1 shows the format-failure toast, and any other state or event is
     * ignored.
     */
    public ScanCommandHandler transferListener = new ScanCommandHandler() {
        @Override
        public void onItem(int state) {
            if (state == 0) {
                Log.i("myProgressBar", "" + otaDialog);
                otaDialog.show();
                requestSync(BohaiOTAActivity.this);
            } else if (state == 1) {
                Toast.makeText(BohaiOTAActivity.this, BohaiOTAActivity.this.getResources().getString(R.string.format_fail), Toast.LENGTH_SHORT).show();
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
        public void onCode(int code) {
        }

        @Override
        public void onEnd() {
        }

        @Override
        public void onIndex(int state) {
        }

        @Override
        public void onDone() {
        }

        @Override
        public void onStatus(int code) {
        }
    };
    @BindView(R.id.group)
    public Group mGroup;
    public TextView tvWatchVersion;
    @BindView(R.id.rl_notification)
    public RelativeLayout rlNotification;
    public RelativeLayout rlWatchOta;
    /**
     * Set by onTransferComplete and cleared by onNewIntent; onRestart reads it to show the exit
     * prompt again when the user comes back to this screen.
     */
    public boolean exitPending;
    /**
     * Holds only the latest permission subscription; each new request overwrites it, and onDestroy
     * disposes whichever one is stored.
     */
    public io.reactivex.disposables.Disposable permissionDisposable;
    /**
     * Created on the thread that builds the activity, so messages posted by the delayed runnables
     * are handled there: what 1 downloads the package named in the launch intent, and what 2 runs
     * an update check.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A delayed thread may post after onDestroy has cleared the queue.
            if (isDestroyed()) return;
            int code = msg.what;
            if (code == 1) {
                // Missing extras fall back to -1, and that -1 version is written to syncState
                // before the download starts.
                int forceUpdate = getIntent().getIntExtra("forceUpdate", -1);
                String fileUrl = getIntent().getStringExtra("fileUrl");
                AppGlobals.syncState = getIntent().getIntExtra("version", -1);
                // requestEach emits once per permission, so with both granted startDownload runs
                // twice; the second call finds the download popup showing and does nothing.
                permissionDisposable = permissionRequester.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Permission permission) -> {
                    if (permission.granted) {
                        startDownload(rlWatchOta, fileUrl, forceUpdate);
                    } else {
                        Toast.makeText(AppGlobals.context, BohaiOTAActivity.this.getResources().getString(R.string.sd_permission_deny), Toast.LENGTH_LONG).show();
                    }
                });
            } else if (code == 2) {
                checkOtaUpdate();
            }
        }
    };

    /**
     * Builds a new non-cancellable dialog on each call and keeps only the newest in loadingDialog,
     * so dismissDialog closes only that one.
     */
    public void showLoadingDialog(String text) {
        View view2 = LayoutInflater.from(this).inflate(com.android.tu.loadingdialog.R.layout.dialog_loading, null);
        LoadingDailog dialog = new LoadingDailog(this, com.android.tu.loadingdialog.R.style.MyDialogStyle);
        TextView view = view2.findViewById(com.android.tu.loadingdialog.R.id.tipTextView);
        view.setText(text);//加载弹窗文字
        dialog.setContentView(view2);//载入布局
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        loadingDialog = dialog;

        loadingDialog.show();
    }

    /**
     * The presenter's progress value goes straight to the bar; nothing happens if the dialog is
     * absent.
     */
    @Override
    public void onProgressChanged(int progress) {
        Log.d(this.logTag, "startUpdate:" + progress);
        if (this.otaDialog != null) {
            this.otaDialog.progressBar.setProgress(progress);
        }
    }

    /**
     * Asks the user whether to go on despite low battery. Cancel closes both dialogs; Sure calls
     * resetDfu and then enterReadyDfu before closing them, in that order.
     */
    @Override
    public void onLowPower() {
        new Event("LOW_POWER");
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.build();
        dialog.reset();
        dialog.setTitle(getResources().getString(R.string.battery_low));
        dialog.setNegativeButton(getResources().getString(R.string.cancel), (v) -> {
            dialog.dismiss();
            this.otaDialog.dialog.dismiss();
        });
        dialog.setPositiveButton(getResources().getString(R.string.sure), (v) -> {
            this.presenter.resetDfu();
            this.presenter.enterReadyDfu();
            dialog.dismiss();
            this.otaDialog.dialog.dismiss();
        });
        dialog.dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The order matters: setContentView and ButterKnife.bind must run before mGroup and
     * rlNotification are used, and otaDialog exists before any callback that shows or dismisses
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceManager = BleManager.getInstance();
        exitPending = false;
        permissionRequester = new RxPermissions(this);
        deviceManager.registerListener(transferListener);
        deviceManager.registerListener(connectionListener);
        // When the watch is not connected, the flag on the holder's instance is refreshed before
        // the screen is built.
        if (!deviceManager.isConnected()) {
            BleManager.Holder.INSTANCE.refreshDeviceFlag();
        }
        Log.i(logTag, "onCreate");
        otaDialog = new OtaProgressDialog(this);
        setContentView(R.layout.activity_bohai_ota);
        ButterKnife.bind(this);
        presenter.initPresenter();
        if (DataSyncUtils.isSupportedDevice()) {
            mGroup.setVisibility(View.VISIBLE);
        } else {
            mGroup.setVisibility(View.GONE);
        }
        TextView batteryTv = findViewById(R.id.tv_battery);
        tvWatchVersion = findViewById(R.id.tv_watch_version);
        rlWatchOta = findViewById(R.id.rl_watch_ota);
        findViewById(R.id.rl_sync_time).setOnClickListener(new OtaSyncClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener((v) -> finish());
        findViewById(R.id.rl_unbind).setOnClickListener(new OtaActionClickListener(this));
        rlNotification.setOnClickListener(new NotificationClickListener(this));
        findViewById(R.id.rl_my_dial).setOnClickListener(new DialManagerClickListener(this));
        // Ignores rapid repeat taps. A syncState of 0, as left by unbinding or a finished
        // transfer, means the version is not known, so it is read from the watch first and the
        // check runs once it arrives.
        rlWatchOta.setOnClickListener((v) -> {
            if (MiscUtils.isRapidClick()) return;
            if (AppGlobals.syncState == 0) {
                if (deviceManager == null) return;
                ((PaceDeviceProtocol) deviceManager.protocol).readVersion().subscribe((SuccessHandler<List<Integer>>) integers -> {
                    AppGlobals.syncState = integers.get(0);
                    checkOtaUpdate();
                }).onError(new VersionFetchFailure(this));
            } else {
                checkOtaUpdate();
            }
        });
        // The loading dialog stays up while the version is read and is closed on success, on
        // error, or at once when there is no device manager; connectionListener also closes it.
        this.showLoadingDialog(this.getResources().getString(R.string.home_bluetooth_connecting) + "...");
        if (this.deviceManager != null) {
            ((PaceDeviceProtocol) this.deviceManager.protocol).readVersion().subscribe((SuccessHandler<List<Integer>>) result -> {
                AppGlobals.syncState = result.get(0);
                tvWatchVersion.setText(this.getResources().getString(R.string.system_version) + ":" + AppGlobals.syncState);
                String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
                if (!TextUtils.isEmpty(deviceName)) {
                    if (deviceName.startsWith("55006") || DataSyncUtils.isSupportedDevice()) {
                        DataSyncUtils.uploadWatchVersion(new WatchVersonBean(deviceName, AppGlobals.syncState + "", result.get(2)));
                    } else {
                        DataSyncUtils.uploadWatchVersion(new WatchVersonBean(deviceName, AppGlobals.syncState + "", -1));
                    }
                }
                this.dismissDialog();
            }).onError((ErrorHandler) error -> {
                new Event("FETCH_VERSION_FAIL");
                this.dismissDialog();
            });
        } else {
            this.dismissDialog();
        }
        // A VIEW intent with data, or the "jpush" channel, schedules an update check;
        // "swipRefresh" schedules a direct download; "smsEmail" and any other channel schedule
        // nothing.
        Intent intent = this.getIntent();
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            if (intent.getData() != null) {
                new Thread(new CheckOtaRunnable()).start();
            }
        } else {

            String channel = intent.getStringExtra("otaChannel");
            if ("swipRefresh".equals(channel)) {
                new Thread(new DownloadRunnable()).start();
            } else if ("jpush".equals(channel)) {
                new Thread(new CheckOtaRunnable()).start();
            } else if ("smsEmail".equals(channel)) {
                // nothing to do for this channel
            }
        }

        // Observing with this activity as owner ties the observer to its lifecycle; each selected
        // dial's image is loaded into ivWatchDial.
        DeviceDataViewModel model = DeviceDataViewModel.ViewModelHolder.instance;
        model.selectedDial.observe(this, new Observer<WatchDialBean>() {
            @Override
            public void onChanged(WatchDialBean watchDialBean) {
                Glide.with(BohaiOTAActivity.this).load(watchDialBean.getImgUrl()).into(ivWatchDial);
            }
        });
    }

    /**
     * Only onResult and onFinish act; both close the loading dialog, so a finished or failed
     * connection attempt does not leave it open.
     */
    public ScanEventHandler connectionListener = new ScanEventHandler() {

        @Override
        public void onResult(ConnectException2 error) {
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
        public void onCancel() {
        }

        @Override
        public void onStop() {
        }
    };

    /**
     * Does nothing when no loading dialog exists or it is already closed, so it can be called from
     * several paths.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * The id is not used; the callback only closes the progress dialog.
     */
    @Override
    public void onUpdateSuccess(String id) {
        Log.d(logTag, "updateSuccess");
        if (otaDialog != null) {
            otaDialog.dialog.dismiss();
        }
    }

    public void onConvertFail(Throwable error) {
        Toast.makeText(this, getResources().getString(R.string.synchronize_time_fail), Toast.LENGTH_SHORT).show();
    }

    public void onSyncTimeSuccess(Void t) {
        Toast.makeText(this, getResources().getString(R.string.synchronize_time_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Binding data is cleared before the dialog closes and the screen finishes.
     */
    public void onUnbindSuccess(Void t) {
        clearBindingData();
        dismissDialog();
        finish();
    }

    /**
     * Resets the global name and version, removes the stored binding and device cache, and closes
     * the Bluetooth link. It then posts empty values to the shared view model through postValue,
     * stops the WebSocket service and connection, and posts FamilyValue(28, syncState), which is 0
     * at this point.
     */
    public final void clearBindingData() {
        AppGlobals.deviceName = "";
        AppGlobals.syncState = 0;
        BleManager.clearBinding(getApplicationContext());
        PrefsUtils.clearDeviceCache(getApplicationContext());
        deviceManager.close();
        DeviceDataViewModel.ViewModelHolder.instance.statusCode.postValue(-1);
        DeviceDataViewModel.ViewModelHolder.instance.selectedDial.postValue(new WatchDialBean());
        DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(new ArrayList<>());
        getApplicationContext().stopService(new Intent(this, WebSocketClientService.class));
        WebSocketManager.getInstance().disconnect();
        DbHelper.getInstance();
        EventBus.getDefault().post(new FamilyValue(28, AppGlobals.syncState));
    }

    @Override
    public BohaiOtaPresenter createPresenter() {
        return new BohaiOtaPresenter();
    }

    /**
     * Unregistering both listeners matters because BleManager is a shared instance that outlives
     * this activity.
     */
    @Override
    public void onDestroy() {
        Log.d(this.logTag, "onDestroy ");
        super.onDestroy();
        this.presenter.onReset();
        if (this.messageHandler != null) {
            // Pending delayed messages are dropped so the handler does not act on a finished
            // screen.
            this.messageHandler.removeCallbacksAndMessages(null);
        }
        if (this.deviceManager != null) {
            this.deviceManager.unregisterListener(this.transferListener);
            this.deviceManager.unregisterListener(this.connectionListener);
        }
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        if (downloader != null) {
            downloader.cancel();
        }
        this.dismissDialog();
    }

    /**
     * When the presenter state is 1001, Back opens the home screen and returns, so this activity
     * is not finished; any other state uses the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        Log.d(this.logTag, "onBackPressed " + presenter.state);
        if (this.presenter.state == 1001) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(268435456);
            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);
            return;
        }
        super.onBackPressed();
    }

    /**
     * A new intent clears the pending exit prompt, so onRestart will not show it again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        exitPending = false;
    }

    /**
     * Resetting syncState to 0 makes the next update tap read the version from the watch again.
     * The exit prompt can only be confirmed; it shows only when otaDialog exists.
     */
    @Override
    public void onTransferComplete() {
        AppGlobals.syncState = 0;
        exitPending = true;
        new Event("COMPLETE_OTA_UPDATE");
        if (this.otaDialog != null) {
            if (this.otaDialog != null && this.otaDialog.isShowing()) {
                this.otaDialog.dialog.dismiss();
            }
            this.exitDialog = new AlertDialogBuilder(this);
            this.exitDialog.build();
            this.exitDialog.reset();
            exitDialog.dialog.setCancelable(false);
            exitDialog.setTitle(getResources().getString(R.string.exit_app));
            exitDialog.setPositiveButton(getResources().getString(R.string.sure), (v) -> {
                // Started for a result, the screen returns code 999 to its caller and finishes;
                // started any other way, the whole process is killed.
                if (getCallingActivity() != null) {
                    setResult(999);
                    finish();
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            exitDialog.dialog.setCancelable(false);
            exitDialog.show();
        }
        Log.w(logTag, "showFilePushSuccess");
    }

    /**
     * Closes the progress dialog and records the event; nothing else follows.
     */
    @Override
    public void onDisconnectCancel() {
        otaDialog.dialog.dismiss();
        new Event("DISCONNECT_CANCEL_TRANSFER");
        if (isDestroyed()) return;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(logTag, "onResume");
    }

    /**
     * After a finished transfer, any open progress or exit dialog is closed and a fresh exit
     * prompt is built, so only one is ever on screen.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (exitPending && otaDialog != null) {
            if (otaDialog != null && otaDialog.isShowing()) {
                otaDialog.dialog.dismiss();
            }
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = new AlertDialogBuilder(this);
            exitDialog.build();
            exitDialog.reset();
            exitDialog.dialog.setCancelable(false);
            exitDialog.setTitle(getResources().getString(R.string.exit_app));
            exitDialog.setPositiveButton(getResources().getString(R.string.sure), (v) -> {
                if (getCallingActivity() != null) {
                    setResult(999);
                    finish();
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            exitDialog.dialog.setCancelable(false);
            exitDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Records the cancel and closes the offer popup.
     */
    public void onCancelUpdate(View v) {
        new Event("CANCEL_OTA_UPDATE");
        otaPopup.dismiss();
    }

    /**
     * The offer popup is closed at once, while the permission result arrives later and starts the
     * download only for a granted permission.
     */
    public void onConfirmDownload(final String _dlPath, final int _isForced, View v) {
        permissionDisposable = permissionRequester.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Permission permission) -> {
            new Event("CONFIRM_DOWNLOAD_OTA");
            if (permission.granted) {
                startDownload(rlWatchOta, _dlPath, _isForced);
            } else {
                Toast.makeText(AppGlobals.context, getResources().getString(R.string.sd_permission_deny), Toast.LENGTH_LONG).show();
            }
        });
        otaPopup.dismiss();
    }

    @Override
    public void onTransferFail() {
        new Event("TRANSFER_FAIL");
    }

    /**
     * Format asks the watch to clear its disk through clearDisk(0); EraseFailHandler handles
     * failure and BohaiVoidCallback handles success. Cancel only records the choice.
     */
    @Override
    public void onDiskFull() {
        otaDialog.dialog.dismiss();
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.build();
        dialog.setTitle(getResources().getString(R.string.disk_full_alert));
        dialog.setPositiveButton(getResources().getString(R.string.format), (v) -> {
            new Event("CONFIRM_ERASE_DISK");
            if (deviceManager != null)
                ((PaceDeviceProtocol) deviceManager.protocol).clearDisk(0).onError(new EraseFailHandler(BohaiOTAActivity.this)).subscribe(new BohaiVoidCallback(this));
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), (v) -> {
            new Event("CANCEL_ERASE_DISK");
        });
        dialog.show();
    }

    /**
     * Undoes the dimming applied while a popup is shown.
     */
    public void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * Opens the progress popup at the bottom of the screen and dims the window to half. It then
     * downloads the package from path into the cache, and BohaiDownloadListener, given isForced,
     * tracks the progress.
     */
    public final void startDownload(final View view, String path, final int isForced) {
        if (downloadPopup == null || !downloadPopup.isShowing()) {
            View downDialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_down, null);
            downloadPopup = new PopupWindow(downDialogView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            this.downloadProgressBar = (BGAProgressBar) downDialogView.findViewById(R.id.down_progressbar);
            this.downloadPopup.setFocusable(true);
            this.downloadPopup.setOutsideTouchable(false);
            this.downloadPopup.setAnimationStyle(R.style.PopupWindow);
            this.downloadPopup.showAtLocation(view, Gravity.CENTER_VERTICAL | Gravity.BOTTOM, 0, 0);
            // Closing the popup by any route restores the window and stops the download.
            this.downloadPopup.setOnDismissListener(() -> {
                this.restoreWindowAlpha();
                if (this.downloader != null) this.downloader.cancel();
            });
            this.setWindowAlpha(0.5f);
            BGAProgressBar progressBar = this.downloadProgressBar;
            DeviceHelper helper = DeviceHelper.InstanceHolder.instance;
            // The package always goes to the same cache file and is deleted first, so an older
            // download cannot be mistaken for the new one.
            File destFolder = new File(AppGlobals.context.getCacheDir() + File.separator + "BandManager/BohaiROMUpgrade" + File.separator + "ota_package.bin");
            FileUtils.deleteRecursively(destFolder.getPath());
            FileDownloader config = FileDownloader.getImpl();
            BaseDownloadTask downloader = config.create(path);
            downloader.setPath(destFolder.getPath());
            downloader.setListener(new BohaiDownloadListener(this, progressBar, isForced));
            this.downloader = downloader;
            // The task was just created, so this check normally passes and the download starts.
            if (!downloader.isRunning()) {
                this.downloader.start();
            }
        }
    }

    /**
     * Closes the progress dialog, then offers to turn Bluetooth back on; the prompt is skipped if
     * the activity is already destroyed.
     */
    @Override
    public void onBluetoothOff() {
        otaDialog.dialog.dismiss();
        if (isDestroyed()) return;
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.build();
        dialog.reset();
        dialog.setTitle(getResources().getString(R.string.notifyTitle));
        dialog.setMessage(getResources().getString(R.string.bluetooth_tip_off));//蓝牙关闭
        dialog.setNegativeButton(getResources().getString(R.string.cancel), (v) -> dialog.dismiss());
        dialog.setPositiveButton(getResources().getString(R.string.open), (v) -> BluetoothUtil.enable());
        dialog.dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Static entry so listener classes outside this class can clear the binding.
     */
    public static void clearBinding(BohaiOTAActivity _ota) {
        _ota.clearBindingData();
    }

    /**
     * Asks the user to confirm the unbind. Sure shows a loading dialog and sends the unbind
     * request, and OtaResponseObserver handles the reply.
     */
    public static void showUnbindDialog(BohaiOTAActivity _ota) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(_ota);
        dialog.build();
        dialog.reset();
        dialog.setTitle(_ota.getResources().getString(R.string.unbind_title));
        dialog.setMessage(_ota.getResources().getString(R.string.un_bind_message));
        dialog.setNegativeButton(_ota.getResources().getString(R.string.cancel), (v) -> {
        });
        dialog.setPositiveButton(_ota.getResources().getString(R.string.sure), (v) -> {
            _ota.showLoadingDialog(_ota.getString(R.string.unbinding));
            d0.a().unbindDevice().compose(d0::ioToMain).subscribe(new OtaResponseObserver(_ota));
        });
        dialog.dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind a popup and 1.0 restores
     * it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Starts the presenter's update; transferListener calls it when the device manager reports
     * state 0.
     */
    public static void requestSync(BohaiOTAActivity _ota) {
        _ota.presenter.startUpdate();
    }

    /**
     * Sends the current version and a project number to the server. The project number is the
     * first five characters of the stored device name, so "550061234" sends "55006"; the name must
     * have at least five characters, and with no stored name the method returns without a request.
     */
    public void checkOtaUpdate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", AppGlobals.syncState + "");
        String deviceName = (String) PrefsUtils.get(BohaiOTAActivity.this.getApplicationContext(), "deviceName", "");
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }
        params.put("projectNumber", deviceName.substring(0, 5));
        d0.a().checkOta(params).compose(d0.a(this, true)).subscribe(new ResponseObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse basicResponse) {
                Gson gson = new Gson();
                // Data that holds an "ota" entry produces the offer popup. Data without one shows
                // the "latest version" toast when the code is "1000", or the server message
                // otherwise. A response with no data does nothing.
                if (basicResponse.getData() != null) {
                    if (basicResponse.getData().get("ota") != null) {
                        OTAFileData data = gson.fromJson(basicResponse.getData(), OTAFileData.class);
                        final String fileUrl = data.ota.fileUrl;
                        final String latestVersion = data.ota.latestVersion;
                        final int forceUpdate = data.ota.forceUpdate;

                        View parent = rlWatchOta;
                        // Only one offer popup at a time; a second check while it is showing does
                        // nothing more.
                        if (!(otaPopup != null && otaPopup.isShowing())) {
                            View view = null;
                            // A forceUpdate of 1 picks the forced layout; any other value picks
                            // the normal layout with a cancel button.
                            if (forceUpdate == 1) {
                                view = LayoutInflater.from(BohaiOTAActivity.this).inflate(R.layout.popupwindow_ota_force, null);
                            } else {
                                view = LayoutInflater.from(BohaiOTAActivity.this).inflate(R.layout.popupwindow_ota, null);
                            }
                            otaPopup = new OtaPopupWindow2(BohaiOTAActivity.this,
                                    view, AutoSizeUtils.dp2px(AppGlobals.context, 270), ViewGroup.LayoutParams.WRAP_CONTENT);
                            otaPopup.setBackgroundDrawable(new BitmapDrawable());
                            otaPopup.setFocusable(true);
                            otaPopup.setOutsideTouchable(true);
                            otaPopup.setAnimationStyle(R.style.PopupWindow);
                            otaPopup.showAtLocation(parent, Gravity.CENTER_VERTICAL, 0, -100);
                            otaPopup.setOnDismissListener(() -> {
                                restoreWindowAlpha();
                            });
                            setWindowAlpha(0.5f);
                            // parent is rlWatchOta, found by this same id in onCreate, so the
                            // version texts and buttons are filled in here.
                            if (parent.getId() == R.id.rl_watch_ota) {
                                TextView updateTitle = view.findViewById(R.id.tv_current_version);
                                updateTitle.setText(BohaiOTAActivity.this.getResources().getString(R.string.current_version) + AppGlobals.syncState.toString());
                                TextView newVersion = view.findViewById(R.id.tv_new_last_version);
                                newVersion.setText(BohaiOTAActivity.this.getResources().getString(R.string.new_version) + latestVersion);
                                View btUpdate = view.findViewById(R.id.btn_update_now);
                                btUpdate.setOnClickListener((res) -> {
                                    onConfirmDownload(fileUrl, forceUpdate, res);
                                });
                                // The cancel button is wired only for optional updates, and the
                                // null check covers a layout that has no such button.
                                if (forceUpdate != 1) {
                                    Button btCancle = view.findViewById(R.id.btn_cancle);
                                    if (btCancle != null) {
                                        btCancle.setOnClickListener(BohaiOTAActivity.this::onCancelUpdate);
                                    }
                                }
                            }
                        }
                    } else {
                        if ("1000".equals(basicResponse.getCode())) {
                            Toast.makeText(BohaiOTAActivity.this, BohaiOTAActivity.this.getResources().getString(R.string.have_is_latest), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BohaiOTAActivity.this, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * The presenter calls this to close the loading dialog.
     */
    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Waits one second on its own thread, then posts message 1 so the download runs on the
     * handler's thread; an interrupt skips the post.
     */
    public class DownloadRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(1000L);
                Message message = new Message();
                message.what = 1;
                messageHandler.sendMessage(message);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same delay as DownloadRunnable, but posts message 2 so the handler runs an update check.
     */
    public class CheckOtaRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(1000L);
                Message message = new Message();
                message.what = 2;
                messageHandler.sendMessage(message);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the base activity's resources unchanged.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }
}
