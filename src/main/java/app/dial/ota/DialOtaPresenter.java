/*
 * Pushes a dial package file to the bound watch over the transfer pipe, keeping the push alive
 * with handler-scheduled timeouts and retries. resolvePromise gates a start on Bluetooth, network,
 * connection and a battery level of at least 30. startOtaService then builds a FileInfo for
 * dial.bin in the cache directory, attaches otaListener and opens the pipe, and showDfuProgress
 * starts the transfer itself. otaListener, connectionListener and bluetoothStateReceiver turn
 * pipe, device and adapter events into handler messages and retry counters, which resetOta clears.
 * initDfu registers the listeners this class needs and onReset must undo them.
 */
package app.dial.ota;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.health.yanhe.doctor.R;
import com.pacewear.blecore.model.BluetoothLeDevice;
import com.pacewear.future.Promise;

import app.ble.transfer.FileInfo;
import app.ble.transfer.MainTransferManager;
import app.ble.transfer.TransferListener;
import app.common.AppGlobals;
import app.util.AppDirs;
import app.util.BluetoothUtil;
import app.util.OtaTestConfig;
import app.util.PreferenceUtils;

import ble.BleManager;
import app.scan.base.ScanMarker;
import ble.exception.ConnectException2;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;

import d.z.d0;

import java.io.File;

public class DialOtaPresenter extends BaseDfuPresenter {

    /**
     * Set by otaListener when the pipe connects or drops; onCheckConnectTimeout reads it, and
     * resetOta clears it.
     */
    public boolean isConnected;
    public int currentProgress;
    /**
     * True from showDfuProgress until success or resetOta; onProgress drops every update while it
     * is false.
     */
    public boolean isStartTransferOta = false;
    /**
     * Guards startOtaService against a second start until resetOta clears it.
     */
    public boolean isOtaRunning = false;
    public boolean isProgressVisible = true;
    /**
     * Reconnect retries used by checkTryAgain; onSendStart sets it back to 0 for a new push.
     */
    public int tryAgainCount = 0;
    /**
     * At most one re-transfer after error 1011, counted by tryTransferAgain.
     */
    public int transferRetryCount = 0;
    /**
     * Rounds of dmConnectRunnable; postConnect stops rescheduling once it reaches 10.
     */
    public int reconnectCount = 0;
    /**
     * Each run reconnects the device manager if it has dropped, then reschedules itself through
     * postConnect, so it repeats every 60 s until reconnectCount hits 10 or resetOta removes it.
     */
    public Runnable dmConnectRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("DialOTAPresenter", "dmConnectRunnable run");
            if (!PaceDeviceManager.DeviceManagerHolder.instance.isConnected()) {
                Log.d("DialOTAPresenter", "disconnect need reconnect");
                PaceDeviceManager.DeviceManagerHolder.instance.connect();
            }
            reconnectCount++;
            postConnect();
        }
    };
    public TransferListener otaListener = new TransferListener() {

        @Override // app.ble.transfer.TransferListener
        public void onDisconnected() {
            Log.d("DialOTAPresenter", "onDisconnected mIsBtOpen : " + btOpen);
            AppDirs.init();
            // Messages 500, 501 and 223 belong to the live pipe, so they are removed before they
            // can fire against a dropped one.
            handler.removeMessages(500);
            handler.removeMessages(501);
            handler.removeMessages(223);
            isConnected = false;
            if (btOpen) {
                if (!checkTryAgain()) {
                    processDisconnected(DialOtaPresenter.this);
                    handler.sendEmptyMessage(1003);
                    return;
                }
                return;
            }
            processDisconnected(DialOtaPresenter.this);
            handler.sendEmptyMessage(1003);
            Toast.makeText(AppGlobals.context, AppGlobals.context.getResources().getString(R.string.please_open_blue), Toast.LENGTH_LONG).show();
        }

        @Override // app.ble.transfer.TransferListener
        public void onConnected() {
            Log.d("DialOTAPresenter", "mGattUpdateReceiver ACTION_GATT_SERVICES_DISCOVERED");
            AppDirs.init();
            isConnected = true;
            // Cancels the 60 s message 500 armed by startOtaService and posts 501 after 500 ms.
            handler.removeMessages(500);
            handler.sendEmptyMessageDelayed(501, 500);
        }

        @Override // app.ble.transfer.TransferListener
        public void onSuccess(Object obj) {
            Log.i("DialOTAPresenter", "ota upgrade success");
            isStartTransferOta = false;

            Message obtain = Message.obtain();
            obtain.what = 1006;
            handler.sendMessage(obtain);
        }

        @Override // app.ble.transfer.TransferListener
        public void onError(int errorCode) {
            Log.d("DialOTAPresenter", "onError " + errorCode);
            AppDirs.init();

            boolean tryTransferAgain;

            // Error 1014 is not a failure: the 60 s message 500 is restarted and the progress
            // watchdog 223 is dropped.
            if (errorCode == 1014) {
                handler.removeMessages(500);
                handler.removeMessages(223);
                handler.sendEmptyMessageDelayed(500, 60000);
                return;
            }

            if (errorCode == 1012) {
                handler.sendEmptyMessage(3);
                return;
            }

            // Errors 1008 to 1010 only cancel the watchdog; nothing is retried or reported.
            if (errorCode == 1008
                    || errorCode == 1009
                    || errorCode == 1010) {
                handler.removeMessages(223);
                return;
            }

            // Error 1011 gets one re-transfer; once that is used up it falls through to the
            // reconnect retry like any other code.
            if (errorCode == 1011) {
                tryTransferAgain = tryTransferAgain();
                if (tryTransferAgain) {
                    return;
                }
            }

            if (!checkTryAgain()) {
                handler.sendEmptyMessage(1003);
            }
        }

        @Override // app.ble.transfer.TransferListener
        public void onProgress(int i, long j, long j2) {
            Log.d("DialOTAPresenter", "ota onUpgradeProgress:" + i + "  ,size: " + j + " ,maxSize: " + j2);
            handler.removeMessages(223);
            if (!isStartTransferOta) {
                Log.d("DialOTAPresenter", "ota onUpgradeProgress isStartTransferOta:" + isStartTransferOta);
                return;
            }
            // Each progress call removes 223 and, below 100, re-posts it 60 s ahead, so 223 fires
            // only after 60 s with no progress; at 100 nothing is armed.
            if (i < 100) {
                handler.sendEmptyMessageDelayed(223, 30000 * 2);
            }
            currentProgress = i;
            // A negative percent is stored but not forwarded; the byte counts ride in arg2 and obj
            // as ints.
            if (i >= 0) {
                Message obtain = Message.obtain();
                obtain.what = 207;
                obtain.arg1 = i;
                obtain.arg2 = (int) j;
                obtain.obj = (int) j2;
                handler.sendMessage(obtain);
            }
        }
    };

    /**
     * onStart reads the version only after onFirmwareVerify has set isDeviceReady; otherwise it
     * falls back to tryReUpdate.
     */
    public ScanMarker connectionListener = new BtConnectionAdapter() {
        @Override
        public void onStop() {
            Log.d("DialOTAPresenter", "onConnecting");
        }

        @Override
        public void onStart() {
            Log.d("DialOTAPresenter", "mAConnectionListener onConnected " + isDeviceReady);
            AppDirs.init();
            if (isDeviceReady) {
                otaRetryCount = 0;
                readDeviceVersion(DialOtaPresenter.this);
            } else {
                tryReUpdate();
            }
        }

        @Override
        public void onFinish() {
            Log.d("DialOTAPresenter", "mAConnectionListener onDisconnected");
            AppDirs.init();
            processDisconnected(DialOtaPresenter.this);
            if (handler != null) {
                handler.sendEmptyMessage(1003);
            }
        }

        @Override
        public void onResult(ConnectException2 exception) {
            Log.d("DialOTAPresenter", "onConnectFailure");
        }

        @Override
        public void onCancel() {
            Log.d("DialOTAPresenter", "onHardToConnect");
        }
    };

    public PaceDeviceManager.OtaTransferCallback otaCallback = new PaceDeviceManager.OtaTransferCallback() {
    };

    /**
     * Returns true when a reconnect retry has been scheduled. File mode and Bluetooth off never
     * retry. With tryAgainCount at 0 or 1 it resets, sets state 1001 and arms the connect timeout;
     * a third call resets the count to 0 and returns false.
     */
    public final boolean checkTryAgain() {
        if (MainTransferManager.getInstance().isFileMode()) {
            Log.d("DialOTAPresenter", "checkTryAgain is wifi");
            return false;
        }
        if (!BluetoothUtil.isEnabled()) {
            Log.d("DialOTAPresenter", "checkTryAgain bt not open");
            return false;
        }
        Log.d("DialOTAPresenter", "checkTryAgain count " + tryAgainCount);
        if (tryAgainCount < 2) {
            tryAgainCount++;
            resetOta();
            state = 1001;
            scheduleConnectTimeout();
            return true;
        }
        tryAgainCount = 0;
        return false;
    }

    /**
     * Closes the pipe and restarts the transfer once; a second call resets the count and returns
     * false. File mode never retries.
     */
    private boolean tryTransferAgain() {
        Log.d("DialOTAPresenter", "tryTransferAgain " + transferRetryCount);
        boolean useWifi = MainTransferManager.getInstance().isFileMode();
        if (useWifi) {
            return false;
        }
        if (transferRetryCount < 1) {
            transferRetryCount++;
            MainTransferManager.getInstance().closePipe();
            showDfuProgress();
            return true;
        }
        transferRetryCount = 0;
        return false;
    }

    /**
     * Cleared when connectionListener starts with the device ready.
     */
    public int otaRetryCount;

    @Override
    public int computeProgress(Message message) {
        return message.arg1;
    }

    @Override
    public void resolvePromise(Promise<Void> promise) {
        boolean isBtOpen = BluetoothUtil.isEnabled();
        if (!isBtOpen) {
            Toast.makeText(AppGlobals.context, R.string.please_open_blue, Toast.LENGTH_SHORT).show();
            promise.reject(new RuntimeException("bluetooth not open"));
            return;
        }
        if (!d0.c()) {
            //网络问题 弹窗
            Toast.makeText(AppGlobals.context, R.string.label_no_network, Toast.LENGTH_SHORT).show();
            promise.reject(new RuntimeException("net work error "));
            return;
        }
        // isConnect is true when the device is not connected, and that case rejects.
        boolean checkBTConnect = !(PaceDeviceManager.DeviceManagerHolder.instance.isConnected());
        final boolean isConnect = checkBTConnect;
        Log.d("DialOTAPresenter", "checkBTConnect = " + isConnect);
        if (isConnect) {
            promise.reject(new RuntimeException("device not connect"));
            return;
        }
        Log.d("DialOTAPresenter", "goto readPower");
        ((PaceDeviceProtocol) BleManager.Holder.INSTANCE.protocol).readBattery().subscribe((SuccessHandler<Integer>) power -> {
            Log.i("checkpower", power + "");
            // A reading of 29 sends message 1 and rejects; 30 or more resolves.
            if (power < 30) {
                handler.sendEmptyMessage(1);
                promise.reject(new RuntimeException("power too low"));
            } else {
                promise.resolve((Void) null);
            }
        }).onError((ErrorHandler) throwable -> {
            Log.i("power", String.valueOf(throwable));
            Log.d("DialOTAPresenter", " readPower fail");
            promise.reject(new RuntimeException("power too low"));
            handler.sendEmptyMessage(1008);
        });
    }

    @Override
    public void initDfu() {
        // The scale is a static on BaseDfuPresenter, so it applies to every presenter.
        BaseDfuPresenter.PROGRESS_SCALE = 100;
        if (!AppDirs.notificationDir.exists()) {
            AppDirs.notificationDir.mkdirs();
        }
        MainTransferManager.getInstance().init();
        BleManager.getInstance().registerListener(connectionListener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.intent.action.DATE_CHANGED");
        intentFilter.addAction("android.intent.action.TIME_SET");
        AppGlobals.context.registerReceiver(bluetoothStateReceiver, intentFilter);
    }

    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                // 12, 10 and 13 are the BluetoothAdapter STATE_ON, STATE_OFF and STATE_TURNING_OFF
                // values; a missing extra reads as 0 and is ignored.
                int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                Log.d("DialOTAPresenter", "connectStateReceiver " + action + "  state " + blueState + " BluetoothAdapter.STATE_DISCONNECTING " + 3);
                switch (blueState) {
                    case 12:
                        btOpen = true;
                        return;
                    case 10:
                        btOpen = false;
                        // In state 1001 a Wi-Fi file transfer carries on without Bluetooth; a
                        // Bluetooth push shows the close dialog and the error view.
                        if (state == 1001 && MainTransferManager.getInstance().isFileMode()) {
                            Log.d("DialOTAPresenter", "wifi transfer do nothing");
                            return;
                        } else if (state == 1001) {
                            Log.d("DialOTAPresenter", "ota bt close wait 10 s retry");
                            showBtCloseDialog();
                            showDfuErrorView();
                            return;
                        } else {
                            showDfuErrorView();
                            return;
                        }
                    case 13:
                        btOpen = false;
                        return;
                    default:
                        return;
                }
            } else if ("android.intent.action.DATE_CHANGED".equals(action)
                    || "android.intent.action.TIME_SET".equals(action)) {
                Log.d("DialOTAPresenter", "write time action = " + action);
            }
        }
    };

    @Override
    public void onBtStateChanged() {
        Log.d("DialOTAPresenter", "onBtCloseRetry ota bt" + BluetoothUtil.isEnabled());
        if (BluetoothUtil.isEnabled()) {
            resetOta();
            state = 1001;
            scheduleConnectTimeout();
        }
    }


    @Override
    public void onBtClosed() {
        tryReUpdate();
    }

    @Override
    public void onRetry() {
        referent.get().showRetrying();
    }

    public int lastProgressSize;
    public long lastProgressTime;

    @Override
    public void notifyProgress(int percent, boolean isVisible, int size, int maxSize) {
        super.notifyProgress(percent, isVisible, size, maxSize);
        Log.d("DialOTAPresenter", "updateProgress " + percent + " size " + size + " maxSize " + maxSize);
        //计算当前时间
        long currentTime = System.currentTimeMillis();
        if (size == 0 && maxSize == 0) {
            //无新数据
        } else {
            if (lastProgressSize < size) {
                long skipTime = 0;
                int skipSize = 0;
                if (lastProgressSize != 0) {
                    skipTime = currentTime - lastProgressTime;
                    skipSize = size - lastProgressSize;
                } else {
                    //定义初值
                    lastProgressTime = currentTime;
                    lastProgressSize = size;
                }
                // The baseline moves only after at least 1 s. Example: from 1000 bytes at 0 ms to
                // 3000 bytes at 2000 ms with maxSize 9000 gives 2000*6000/2000 = 6000 ms
                // remaining.
                if (skipTime >= 1000) {
                    if (skipSize > 0) {
                        //剩余ota大小
                        int surplusSize = maxSize - size;
                        //时间因子*剩余ota大小/skipSize
                        long time = (skipTime * surplusSize) / skipSize;
                    }
                    lastProgressTime = currentTime;
                    lastProgressSize = size;
                }
            } else {
                lastProgressTime = currentTime;
                lastProgressSize = size;
            }
        }
        isProgressVisible = isVisible;
    }

    @Override
    public void resetDfu() {
        Log.d("DialOTAPresenter", "onOtaFailedByOne");
        resetOta();
    }

    @Override
    public boolean isBtOpen() {
        if (MainTransferManager.getInstance().isFileMode()) {
            return true;
        }
        return btOpen;
    }

    @Override
    public void sendRomPushStart() {
        // Sizes of 0 and 0 take the no-data branch in notifyProgress, so no rate baseline is set.
        notifyProgress(0, false, 0, 0);
    }

    @Override
    public void onCheckConnectTimeout() {
        Log.d("DialOTAPresenter", "toCheckConnectTimeout:" + isConnected);
        if (!isConnected && state != 1004) {
            if (checkTryAgain()) {
                return;
            }
            onOtaFail();
        }

    }

    @Override
    public void onDataAck() {
        referent.get().showStopped();
        resetOta();
    }

    @Override
    public void showDfuProgress() {
        Log.d("DialOTAPresenter", " startOta");
        isStartTransferOta = true;
        MainTransferManager.getInstance().startTransfer();
        handler.removeMessages(223);
        handler.sendEmptyMessageDelayed(223, 30000 * 2);
        OtaTestConfig.increaseOtaCount(1);
    }

    @Override
    public void onDataTransferStart() {
    }

    @Override
    public void onTransferDone() {
        Log.d("DialOTAPresenter", "文件传输完成");
        resetOta();

        referent.get().showTransferComplete();
        Log.d("DialOTAPresenter", "新版本不发送ota升级指令");
        handler.sendEmptyMessageDelayed(1007, 500);
        OtaTestConfig.toggleRomType();
        OtaTestConfig.increaseOtaCount(2);
    }

    @Override
    public void onDfuSuccess() {
        Log.d("DialOTAPresenter", "onOtaSuccessByOne");
        resetOta();
        tryReUpdate();
    }

    public Runnable startOtaRunnable = new Runnable() {
        @Override
        public void run() {
            readDeviceVersion(DialOtaPresenter.this);
        }
    };

    @Override
    public void onSendStart() {
        tryAgainCount = 0;
        startOtaService();
    }

    /**
     * Example: runs with reconnectCount 1 to 9 reschedule after 60 s; at 10 the counter returns to
     * 0 and nothing is posted.
     */
    public final void postConnect() {
        Log.d("DialOTAPresenter", "postConnectRunnable " + reconnectCount);
        if (reconnectCount < 10) {
            handler.removeCallbacks(dmConnectRunnable);
            handler.postDelayed(dmConnectRunnable, 60000);
        } else {
            reconnectCount = 0;
        }
    }

    public final void startOtaService() {
        // The transfer manager is configured even when a push is already running, because the
        // isOtaRunning check comes after this setup.
        BluetoothLeDevice bluetoothLeDevice = BleManager.getBoundDevice(AppGlobals.context);
        MainTransferManager transferManager = MainTransferManager.getInstance();
        transferManager.checkProtocolVersion(PreferenceUtils.getString(AppGlobals.context, "sp_health_settings_bohai", "rom_version"));
        MainTransferManager.getInstance().switchType(2);
        MainTransferManager.getInstance().setMacAddress(bluetoothLeDevice.getAddress());
        Log.d("DialOTAPresenter", "startOtaService");
        if (isOtaRunning) {
            Log.d("DialOTAPresenter", "startOtaService is running, return!");
            return;
        }
        isDeviceReady = false;
        lastProgressTime = 0;
        isOtaRunning = true;
        // A missing file sends 1003 while isOtaRunning stays true until resetOta.
        File file = new File(AppGlobals.context.getCacheDir() + File.separator + "dial.bin");
        if (!file.exists()) {
            Log.d("DialOTAPresenter", "文件不存在 : " + file.getAbsolutePath());
            file.getAbsolutePath();
            AppDirs.init();
            Toast.makeText(AppGlobals.context,
                    AppGlobals.context.getString(R.string.no_dial_file) + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            handler.sendEmptyMessage(1003);
        } else {
            Log.d("DialOTAPresenter", " version : " + DialInfo.version);
            MainTransferManager manager = MainTransferManager.getInstance();
            String absolutePath = file.getAbsolutePath();
            long version = DialInfo.version;
            FileInfo fileInfo = new FileInfo(absolutePath, 2, version);
            fileInfo.fileTargetName = "1:/system/ota/origin/watch_package.bin";
            fileInfo.fileTargetBack = "1:/system/ota/backup/";
            fileInfo.fileTargetPath = "1:/system/ota/origin";
            fileInfo.displayName = "watch_package.bin";
            fileInfo.fileType = 2;
            manager.setTransferFile(fileInfo);
            MainTransferManager.getInstance().setConnectPipeListener(otaListener);
            handler.removeMessages(500);
            // The 60 s message 500 is armed before the pipe opens; onConnected cancels it.
            handler.sendEmptyMessageDelayed(500, 60000);
            MainTransferManager.getInstance().connectPipe();
        }
    }

    public boolean isDeviceReady = false;

    /**
     * Schedules another push 60 s later, but only when test re-update is on, the device is
     * connected and state is 1002 or 1003.
     */
    public final void tryReUpdate() {
        Log.d("DialOTAPresenter", "tryReUpdate " + OtaTestConfig.isReUpdate());
        if (!OtaTestConfig.isReUpdate()) {
            return;
        }
        if (!PaceDeviceManager.DeviceManagerHolder.instance.isConnected()) {
            Log.d("DialOTAPresenter", "tryReUpdate  disconnect");
            return;
        }
        Log.d("DialOTAPresenter", "tryReUpdate " + state);
        if (state == 1003 || state == 1002) {
            handler.removeCallbacks(reUpdateRunnable);
            handler.postDelayed(reUpdateRunnable, 60000);
        }
    }

    public Runnable reUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("DialOTAPresenter", "tryReUpdate start reUpdate");
            // Test mode chooses between message 206 for a local file and a normal startUpdate.
            if (OtaTestConfig.isUseLocal()) {
                handler.sendEmptyMessage(206);
            } else {
                startUpdate();
            }
        }
    };

    /**
     * Clears per-push flags, counters and every pending timeout or runnable. tryAgainCount and
     * reconnectCount are kept, so checkTryAgain can call this and still keep count.
     */
    public void resetOta() {
        lastProgressSize = 0;
        lastProgressTime = 0;

        transferRetryCount = 0;
        handler.removeCallbacks(reUpdateRunnable);
        handler.removeMessages(500);
        handler.removeMessages(501);
        handler.removeMessages(223);
        handler.removeMessages(502);
        handler.removeCallbacks(dmConnectRunnable);
        handler.removeCallbacks(startOtaRunnable);

        Log.e("DialOTAPresenter", "otaReset");
        isOtaRunning = false;
        isStartTransferOta = false;
        isDeviceReady = false;
        MainTransferManager.getInstance().reset();
        isConnected = false;
    }

    @Override
    public void notifyView() {
        super.notifyView();
        OtaTestConfig.increaseOtaCount(5);
    }

    @Override
    public void onReset() {
        AppGlobals.context.unregisterReceiver(bluetoothStateReceiver);
        resetOta();
        Log.d("DialOTAPresenter", "destroy connect !!!");
        MainTransferManager.getInstance().unInit();
        BleManager.getInstance().unregisterListener(connectionListener);
    }

    @Override
    public void onConnectTimeout() {
        startOtaService();
    }

    /**
     * Both callbacks only log and refresh AppDirs.
     */
    public static void readDeviceVersion(DialOtaPresenter presenter) {
        PaceDeviceManager.DeviceManagerHolder.instance.fetchRomVersion()
                .onError(new OtaReconnectFailCallback(presenter))
                .subscribe(new OtaReconnectVersionCallback(presenter));
    }

    @Override
    public void onFirmwareVerify() {
        isDeviceReady = true;
        handler.removeMessages(502);
        reconnectCount = 0;
        postConnect();
    }

    /**
     * OtaDisconnectRunnable runs 1 s later; nothing happens when the handler is null.
     */
    public static void processDisconnected(DialOtaPresenter presenter) {
        Log.d("DialOTAPresenter", "processDisconnected disconnected");
        if (presenter.handler != null) {
            presenter.handler.postDelayed(new OtaDisconnectRunnable(presenter), 1000);
        }
    }
}
