/*
 * Pushes a firmware package from the app cache to the bound watch over MainTransferManager's pipe,
 * and drives retries and timeouts through messages on the base class handler. startOtaService
 * configures the manager, registers otaListener and opens the pipe; otaListener turns connect,
 * progress, error and success callbacks into handler messages or restarts. Three counters bound
 * the retries: tryAgainCount allows two full restarts through checkTryAgain, transferRetryCount
 * allows one pipe retry on error 1011, and dmConnectCount allows ten reconnect checks a minute
 * apart. resetOta clears timers and flags before each restart. initDfu registers the listeners and
 * receiver that onReset removes, so it must run first.
 */
package app.dial.ota;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.health.yanhe.doctor.R;
import com.pacewear.blecore.model.BluetoothLeDevice;
import com.pacewear.future.Promise;

import d.z.d0;

import app.common.AppGlobals;
import app.util.BluetoothUtil;
import app.util.FileLogger;
import app.util.OtaTestConfig;
import app.util.PreferenceUtils;
import app.ble.transfer.FileInfo;
import app.ble.transfer.MainTransferManager;
import app.ble.transfer.TransferListener;
import ble.BleManager;
import app.scan.base.ScanMarker;
import ble.exception.ConnectException2;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;

import java.io.File;

public class BohaiOtaPresenter extends BaseDfuPresenter {

    /**
     * Full restarts made by checkTryAgain; cleared by onSendStart and when the limit is reached.
     */
    public int tryAgainCount = 0;
    /**
     * Pipe retries after error 1011; at most one before falling back to checkTryAgain. resetOta
     * also clears it.
     */
    public int transferRetryCount = 0;
    public int connectAttempts;
    /**
     * Set by showDfuProgress and cleared on success or reset; onProgress drops callbacks while it
     * is false, so progress that arrives before the transfer starts is ignored.
     */
    public boolean otaTransferStarted = false;
    public int progress;

    /**
     * lastSize and lastUpdateTime are the last sample point that notifyProgress measures
     * throughput from; resetOta and startOtaService zero the time.
     */
    public int lastSize;
    public long lastUpdateTime;
    /**
     * Holds the live flag from the most recent notifyProgress call.
     */
    public boolean updateFlag = true;

    /**
     * Keeps startOtaService from opening a second pipe until resetOta clears it.
     */
    public boolean otaServiceRunning = false;
    /**
     * Set when the pipe connects and cleared on disconnect or reset; onCheckConnectTimeout treats
     * false as a failed connection.
     */
    public boolean gattServicesReady;

    public PaceDeviceManager.OnPairStateListener transferListener = new PaceDeviceManager.OnPairStateListener() {
    };

    /**
     * Each run reconnects the device manager if the link dropped, then counts itself and
     * reschedules through scheduleDmConnect, so it repeats every 60 s until the count reaches 10.
     */
    public Runnable dmConnectTask = new Runnable() {
        @Override
        public void run() {
            Log.d("BohaiTestOTAPresenter", "dmConnectRunnable run");
            if (!PaceDeviceManager.DeviceManagerHolder.instance.isConnected()) {
                Log.d("BohaiTestOTAPresenter", "disconnect need reconnect");
                PaceDeviceManager.DeviceManagerHolder.instance.connect();
            }
            dmConnectCount++;
            scheduleDmConnect();
        }
    };
    public int dmConnectCount = 0;

    public Runnable readVersionTask = new Runnable() {
        @Override
        public void run() {
            readDeviceVersion(BohaiOtaPresenter.this);
        }
    };

    /**
     * Both callbacks only log, so the version read here serves as a link check and nothing else.
     */
    public static void readDeviceVersion(BohaiOtaPresenter presenter) {
        PaceDeviceManager.DeviceManagerHolder.instance.fetchRomVersion()
                .onError(new ReadVersionFailCallback(presenter))
                .subscribe(new ReadVersionSuccessCallback(presenter));
    }

    /**
     * The one-second delay lets the link state settle before DisconnectRunnable asks isUpgrading;
     * with no handler nothing is scheduled.
     */
    public static void processDisconnected(BohaiOtaPresenter presenter) {
        Log.d("BohaiTestOTAPresenter", "processDisconnected disconnected");
        Handler handler = presenter.handler;
        if (handler != null) {
            handler.postDelayed(new DisconnectRunnable(presenter), 1000L);
        }
    }

    /**
     * Receives pipe events from MainTransferManager once startOtaService registers it with
     * setConnectPipeListener.
     */
    public TransferListener otaListener = new TransferListener() {
        @Override
        public void onConnected() {
            Log.d("BohaiTestOTAPresenter", "mGattUpdateReceiver ACTION_GATT_SERVICES_DISCOVERED");
            FileLogger.write();
            gattServicesReady = true;
            // Cancels the 60 s connect watchdog posted by startOtaService, then posts 501 half a
            // second later.
            handler.removeMessages(500);
            handler.sendEmptyMessageDelayed(501, 500L);
        }

        @Override
        public void onDisconnected() {
            Log.d("BohaiTestOTAPresenter", "onDisconnected mIsBtOpen : " + btOpen);
            FileLogger.write();
            // Clears the connect, post-connect and progress timers so none of them fires for a
            // pipe that is gone.
            handler.removeMessages(500);
            handler.removeMessages(501);
            handler.removeMessages(223);
            gattServicesReady = false;
            // With Bluetooth on, a restart is tried first, and the disconnect check and 1003 are
            // posted only once checkTryAgain refuses. With it off, they are posted at once and the
            // user is asked to turn Bluetooth on.
            if (btOpen) {
                boolean shouldTry = checkTryAgain();
                if (!shouldTry) {
                    processDisconnected(BohaiOtaPresenter.this);
                    handler.sendEmptyMessage(1003);

                }
            } else {
                processDisconnected(BohaiOtaPresenter.this);
                handler.sendEmptyMessage(1003);
                Context context = AppGlobals.context;
                Toast.makeText(context, context.getResources().getString(R.string.please_open_blue), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(int errorCode) {
            Log.d("BohaiTestOTAPresenter", "onError " + errorCode);
            FileLogger.write();
            // Error 1014 restarts the 60 s connect watchdog instead of failing, and cancels the
            // progress watchdog.
            if (errorCode == 1014) {
                handler.removeMessages(500);
                handler.removeMessages(223);
                handler.sendEmptyMessageDelayed(500, 60000L);
                return;
            }
            if (errorCode == 1012) {
                handler.sendEmptyMessage(3);
                return;
            }
            // Codes 1008 to 1010 only cancel the progress watchdog; they neither retry nor fail
            // the upgrade.
            if (errorCode == 1008 || errorCode == 1009 || errorCode == 1010) {
                handler.removeMessages(223);
                return;
            }

            // First 1011: transferRetryCount goes 0 to 1 and the pipe is reopened. Second 1011:
            // the count goes back to 0 and control falls through to checkTryAgain. In file mode
            // this step is skipped entirely.
            if (errorCode == 1011) {
                boolean tryAgain = tryTransferAgain();
                if (tryAgain) {
                    return;
                }
            }

            // Every other code, and a 1011 whose retry is used up, reaches here; 1003 is posted
            // only when no restart is left.
            boolean originCheck = checkTryAgain();
            if (!originCheck) {
                handler.sendEmptyMessage(1003);
            }
        }

        @Override
        public void onSuccess(Object param) {
            Log.i("BohaiTestOTAPresenter", "ota upgrade success");
            otaTransferStarted = false;
            Message message = Message.obtain();
            message.what = 1006;
            handler.sendMessage(message);
        }

        @Override
        public void onProgress(int percent, long size, long maxSize) {
            Log.d("BohaiTestOTAPresenter", "ota onUpgradeProgress:" + percent + "  ,size: " + size + " ,maxSize: " + maxSize);
            // The progress watchdog is removed on every callback and reposted for 60 s only below
            // 100 %, so 223 arrives only after a minute without progress.
            handler.removeMessages(223);

            if (!otaTransferStarted) {
                Log.d("BohaiTestOTAPresenter", "ota onUpgradeProgress isStartTransferOta:" + otaTransferStarted);
                return;
            }

            if (percent < 100) {
                handler.sendEmptyMessageDelayed(223, 60000L);
            }

            progress = percent;
            // Negative percents are stored in progress but never forwarded to the handler.
            if (progress >= 0) {
                Message message = Message.obtain();
                message.what = 207;
                message.arg1 = percent;
                // Sizes are narrowed to int for the message; maxSize goes in obj as a boxed
                // Integer.
                message.arg2 = (int) size;
                message.obj = (int) maxSize;
                handler.sendMessage(message);
            }
        }

        private boolean tryTransferAgain() {
            Log.d("BohaiTestOTAPresenter", "tryTransferAgain " + transferRetryCount);
            boolean sendTryTip = false;
            if (!MainTransferManager.getInstance().isFileMode()) {
                if (transferRetryCount < 1) {
                    transferRetryCount += 1;
                    // Closes the pipe, then showDfuProgress starts the transfer again and re-arms
                    // the watchdog.
                    MainTransferManager.getInstance().closePipe();
                    showDfuProgress();
                    sendTryTip = true;
                } else {
                    transferRetryCount = 0;
                }
            }
            return sendTryTip;
        }
    };

    public BohaiOtaPresenter() {
    }

    @Override
    public void initDfu() {
        PROGRESS_SCALE = 100;

        // The log directory must exist before the FileLogger.write calls in the callbacks.
        if (!FileLogger.logDir.exists()) {
            FileLogger.logDir.mkdirs();
        }

        // The manager, BLE listener and receiver set up here are released in the same order by
        // onReset. The receiver is registered on the application context, so it outlives any
        // single screen until it is unregistered.
        MainTransferManager.getInstance().init();
        BleManager.getInstance().registerListener(btConnectionListener);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        localIntentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        localIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        AppGlobals.context.registerReceiver(this.connectStateReceiver, localIntentFilter);
    }

    @Override
    public boolean isBtOpen() {
        // In file mode the transfer does not use Bluetooth, so the adapter state is ignored.
        if (MainTransferManager.getInstance().isFileMode()) {
            return true;
        }
        return btOpen;
    }

    @Override
    public void restartBtDataTransfer() {
    }

    /**
     * Its callbacks branch on isDeviceConnected, which only onFirmwareVerify sets and which
     * resetOta and startOtaService clear.
     */
    public ScanMarker btConnectionListener = new BtConnectionAdapter() {

        @Override
        public void onStart() {
            Log.d("BohaiTestOTAPresenter", "mAConnectionListener onConnected " + isDeviceConnected);
            // When the device was already verified, the retry count is cleared and the version is
            // read again; otherwise a timed re-update may be scheduled.
            boolean reconnecting = isDeviceConnected;
            FileLogger.write();
            if (isDeviceConnected) {
                connectAttempts = 0;
                readDeviceVersion(BohaiOtaPresenter.this);
            } else {
                tryReUpdate();
            }
        }

        @Override
        public void onStop() {
            Log.d("BohaiTestOTAPresenter", "onConnecting");
        }

        @Override
        public void onFinish() {
            Log.d("BohaiTestOTAPresenter", "mAConnectionListener onDisconnected");
            FileLogger.write();
            // Schedules the delayed disconnect check and posts 1003 straight away.
            processDisconnected(BohaiOtaPresenter.this);
            if (handler != null) {
                handler.sendEmptyMessage(1003);
            }
        }

        @Override
        public void onCancel() {
            Log.d("BohaiTestOTAPresenter", "onHardToConnect");
        }

        @Override
        public void onResult(ConnectException2 exception) {
            Log.d("BohaiTestOTAPresenter", "onConnectFailure");
        }

    };

    @Override
    public void onBtClosed() {
        tryReUpdate();
    }

    @Override
    public void onConnectTimeout() {
        startOtaService();
    }

    @Override
    public void onRetry() {
        referent.get().showRetrying();
    }

    @Override
    public void onBtStateChanged() {
        Log.d("BohaiTestOTAPresenter", "onBtCloseRetry ota bt" + BluetoothUtil.isEnabled());
        // Restarts only once Bluetooth is on again: state returns to 1001 and the connect timeout
        // is scheduled.
        if (BluetoothUtil.isEnabled()) {
            resetOta();
            state = 1001;
            scheduleConnectTimeout();
        }
    }

    @Override
    public void onReset() {
        // Undoes initDfu; calling it without an earlier initDfu makes unregisterReceiver throw.
        AppGlobals.context.unregisterReceiver(this.connectStateReceiver);
        resetOta();
        Log.d("BohaiTestOTAPresenter", "destroy connect !!!");
        MainTransferManager.getInstance().unInit();
        BleManager.getInstance().unregisterListener(btConnectionListener);
    }

    /**
     * Returns true when a restart was started. Successive failures give true, true and then false,
     * which also resets the count to 0 so the next upgrade starts fresh. File mode and Bluetooth
     * off never restart.
     */
    public final boolean checkTryAgain() {
        boolean isWifiMode = MainTransferManager.getInstance().isFileMode();
        if (isWifiMode) {
            Log.d("BohaiTestOTAPresenter", "checkTryAgain is wifi");
            return false;
        }
        if (!BluetoothUtil.isEnabled()) {
            Log.d("BohaiTestOTAPresenter", "checkTryAgain bt not open");
            return false;
        }
        Log.d("BohaiTestOTAPresenter", "checkTryAgain count " + tryAgainCount);
        if (tryAgainCount < 2) {
            tryAgainCount += 1;
            resetOta();
            state = 1001;
            scheduleConnectTimeout();
            return true;
        } else {
            tryAgainCount = 0;
            return false;
        }
    }

    @Override
    public void notifyView() {
        super.notifyView();
        OtaTestConfig.incrementTimes(5);
    }

    /**
     * Cancels every pending task and message this class posts and resets the transfer manager, so
     * callbacks from the old attempt cannot act on the next one. It uses handler without a null
     * check.
     */
    public final void resetOta() {
        lastSize = 0;
        lastUpdateTime = 0;
        transferRetryCount = 0;
        handler.removeCallbacks(reUpdateTask);
        handler.removeMessages(500);
        handler.removeMessages(501);
        handler.removeMessages(223);
        handler.removeMessages(502);
        handler.removeCallbacks(dmConnectTask);
        handler.removeCallbacks(readVersionTask);
        Log.e("BohaiTestOTAPresenter", "otaReset");
        otaServiceRunning = false;
        otaTransferStarted = false;
        isDeviceConnected = false;
        MainTransferManager.getInstance().reset();
        gattServicesReady = false;
    }

    public boolean isDeviceConnected = false;

    /**
     * Either posts 206 when OtaTestConfig selects the local package, or calls startUpdate.
     */
    public Runnable reUpdateTask = new Runnable() {
        @Override
        public void run() {
            Log.d("BohaiTestOTAPresenter", "tryReUpdate start reUpdate");
            if (OtaTestConfig.isUseLocal()) {
                handler.sendEmptyMessage(206);
            } else {
                startUpdate();
            }
        }
    };

    /**
     * Reschedules dmConnectTask 60 s ahead while the count is below 10; at 10 the count resets and
     * the loop stops.
     */
    public final void scheduleDmConnect() {
        Log.d("BohaiTestOTAPresenter", "postConnectRunnable " + dmConnectCount);
        if (dmConnectCount < 10) {
            handler.removeCallbacks(dmConnectTask);
            handler.postDelayed(dmConnectTask, 60000L);
        } else {
            dmConnectCount = 0;
        }
    }

    /**
     * Schedules a repeat upgrade only when re-update is enabled, the device manager is connected
     * and state is 1002 or 1003. Removing the task first leaves at most one run pending.
     */
    public final void tryReUpdate() {
        Log.d("BohaiTestOTAPresenter", "tryReUpdate " + OtaTestConfig.isReUpdate());
        if (!OtaTestConfig.isReUpdate()) {
            return;
        }

        if (!PaceDeviceManager.DeviceManagerHolder.instance.isConnected()) {
            Log.d("BohaiTestOTAPresenter", "tryReUpdate  disconnect");
            return;
        }
        Log.d("BohaiTestOTAPresenter", "tryReUpdate " + state);
        if (state == 1003 || state == 1002) {
            handler.removeCallbacks(reUpdateTask);
            handler.postDelayed(reUpdateTask, 60000L);
        }
    }

    /**
     * Checks run in this order and the first failure rejects the promise: Bluetooth on, d0.c()
     * true (otherwise the no-network toast), device manager connected, then battery.
     */
    @Override
    public void resolvePromise(Promise<Void> promise) {
        if (!BluetoothUtil.isEnabled()) {
            Toast.makeText(AppGlobals.context, R.string.please_open_blue, Toast.LENGTH_SHORT).show();
            promise.reject(new RuntimeException("bluetooth not open"));
            return;
        }
        boolean netConnect = d0.c();
        if (!netConnect) {
            Toast.makeText(AppGlobals.context, R.string.label_no_network, Toast.LENGTH_SHORT).show();
            promise.reject(new RuntimeException("net work error "));
            return;
        }
        boolean checkBTConnect = PaceDeviceManager.DeviceManagerHolder.instance.isConnected();
        checkBTConnect = !(checkBTConnect);
        Log.d("BohaiTestOTAPresenter", "checkBTConnect = " + checkBTConnect);
        if (checkBTConnect) {
            promise.reject(new RuntimeException("device not connect"));
            return;
        }
        Log.d("BohaiTestOTAPresenter", "goto readPower");
        ((PaceDeviceProtocol) BleManager.Holder.INSTANCE.protocol).readBattery()
                .subscribe((SuccessHandler<Integer>) power -> {
                    Log.i("checkpower", power + "");
                    // 29 % posts 1 and rejects; 30 % or more resolves. A failed battery read also
                    // rejects with the same message and posts 1008.
                    boolean checkPower = power < 30;
                    if (checkPower) {
                        handler.sendEmptyMessage(1);
                        promise.reject(new RuntimeException("power too low"));
                    } else {
                        promise.resolve((Void) null);
                    }
                }).onError((ErrorHandler) error -> {
            Log.i("power", error + "");
            Log.d("BohaiTestOTAPresenter", " readPower fail");
            promise.reject(new RuntimeException("power too low"));
            handler.sendEmptyMessage(1008);
        });
    }

    @Override
    public int computeProgress(Message msg) {
        // Progress arrives as a percent in arg1 of the 207 message from onProgress.
        return msg.arg1;
    }

    @Override
    public void onSendStart() {
        // A new send starts with a full set of restarts.
        tryAgainCount = 0;
        startOtaService();
    }

    @Override
    public void onDfuSuccess() {
        Log.d("BohaiTestOTAPresenter", "onOtaSuccessByOne");
        resetOta();
        tryReUpdate();
    }

    @Override
    public void resetDfu() {
        Log.d("BohaiTestOTAPresenter", "onOtaFailedByOne");
        resetOta();
    }

    @Override
    public void onDataTransferStart() {
        Log.d("BohaiTestOTAPresenter", "文件传输完成");
        resetOta();
        // Resets state, shows completion and posts 1007 after 500 ms, then flips the ROM type and
        // bumps counter 2 in OtaTestConfig.
        referent.get().showTransferComplete();
        Log.d("BohaiTestOTAPresenter", "新版本不发送ota升级指令");
        handler.sendEmptyMessageDelayed(1007, 500);
        OtaTestConfig.toggleRomType();
        OtaTestConfig.incrementTimes(2);
    }

    @Override
    public void sendRomPushStart() {
        notifyProgress(0, false, 0, 0);
    }

    @Override
    public void onDataAck() {
        referent.get().showStopped();
        resetOta();
    }

    @Override
    public void onFirmwareVerify() {
        // Marks the device verified and starts the reconnect loop from a count of 0.
        isDeviceConnected = true;
        handler.removeMessages(502);
        dmConnectCount = 0;
        scheduleDmConnect();
    }

    @Override
    public void showDfuProgress() {
        Log.d("BohaiTestOTAPresenter", " startOta");
        otaTransferStarted = true;
        // The transfer is started here explicitly, because startOtaService turns auto transfer
        // off.
        MainTransferManager.getInstance().startTransfer();
        handler.removeMessages(223);
        handler.sendEmptyMessageDelayed(223, 1000 * 60);
        OtaTestConfig.incrementTimes(1);
    }

    @Override
    public void onCheckConnectTimeout() {
        Log.d("BohaiTestOTAPresenter", "toCheckConnectTimeout:" + gattServicesReady);
        // A timeout after services were found, or while state is 1004, is ignored; otherwise a
        // restart is tried and onOtaFail runs only when none is left.
        if (!gattServicesReady && state != 1004) {
            boolean otaTryAgain = checkTryAgain();
            if (!otaTryAgain) {
                onOtaFail();
            }
        }
    }

    @Override
    public void notifyProgress(int progress, boolean live, int size, int total) {
        super.notifyProgress(progress, live, size, total);
        Log.d("BohaiTestOTAPresenter", "updateProgress " + progress + " size " + size + " maxSize " + total);

        long now = System.currentTimeMillis();
        long countMillis = 0;
        // Samples advance only after at least one second. For example: lastSize 1000, then size
        // 3000 and total 10000 arrive 1500 ms later; countSize is 2000, remainingBytes 7000, and
        // avgTime 1500 × 7000 / 2000 = 5250 ms. A size that does not grow, or a first sample, just
        // records the new point.
        if (size != 0 || total != 0) {
            if (lastSize < size) {
                if (lastSize != 0) {
                    countMillis = now - lastUpdateTime;
                    int countSize = size - lastSize;
                    if (countMillis >= 1000) {
                        int remainingBytes = total - size;
                        if (countSize > 0) {
                            long avgTime = (countMillis * remainingBytes) / countSize;
                        }
                        lastUpdateTime = now;
                        lastSize = size;
                    }
                } else {
                    lastUpdateTime = now;
                    lastSize = size;
                }
            } else {
                lastUpdateTime = now;
                lastSize = size;
            }
        }
        updateFlag = live;
    }

    public final void startOtaService() {
        // The manager is configured with the stored ROM version, type 2 and the device address
        // before the running check, so these settings are applied on every call.
        BluetoothLeDevice device = BleManager.getBoundDevice(AppGlobals.context);
        MainTransferManager.getInstance().checkProtocolVersion(
                PreferenceUtils.getString(AppGlobals.context, "sp_health_settings_bohai", "rom_version"));
        MainTransferManager.getInstance().switchType(2);
        MainTransferManager.getInstance().setMacAddress(device.getAddress());

        Log.d("BohaiTestOTAPresenter", "startOtaService");
        if (otaServiceRunning) {
            Log.d("BohaiTestOTAPresenter", "startOtaService is running, return!");
            return;
        }
        // From here on the pipe is being opened, so the device has to be verified again.
        isDeviceConnected = false;
        lastUpdateTime = 0;
        otaServiceRunning = true;

        String cachePath = AppGlobals.context.getCacheDir() + File.separator;
        RomPaths romDirPaths = RomPaths.InstanceHolder.INSTANCE;
        RomPaths romFilePaths = RomPaths.InstanceHolder.INSTANCE;
        // The package is always cacheDir/BandManager/BohaiROMUpgrade/ota_package.bin; if it is
        // missing, a toast is shown and 1003 is posted.
        String dfuPath = cachePath + "BandManager/BohaiROMUpgrade" + File.separator;
        dfuPath += "ota_package.bin";

        File dfuFile = new File(dfuPath);
        if (!dfuFile.exists()) {
            Log.d("BohaiTestOTAPresenter", "文件不存在 : " + dfuFile.getAbsolutePath());
            dfuFile.getAbsolutePath();
            FileLogger.write();
            Toast.makeText(AppGlobals.context,
                    "本地升级文件不存在 " + dfuFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
            handler.sendEmptyMessage(1003);
            return;
        }

        Log.d("BohaiTestOTAPresenter", " version : " + DfuConfig.dfuVersion);
        long version = DfuConfig.dfuVersion;
        // The version comes from DfuConfig.dfuVersion and goes into FileInfo. Auto transfer is
        // off, so sending waits for showDfuProgress.
        MainTransferManager.getInstance().setAutoTransfer(false);
        String path = dfuFile.getAbsolutePath();
        FileInfo fileInfo = new FileInfo(path,
                0, version);
        // Destination on the watch: the package goes under system/ota/origin, with
        // system/ota/backup set as the backup path.
        fileInfo.fileTargetName = "1:/system/ota/origin/ota_package.bin";
        fileInfo.fileTargetBack = "1:/system/ota/backup/";
        fileInfo.fileTargetPath = "1:/system/ota/origin/";
        fileInfo.displayName = "ota_package.bin";
        fileInfo.fileType = 0;

        MainTransferManager.getInstance().setTransferFile(fileInfo);
        MainTransferManager.getInstance().setConnectPipeListener(otaListener);
        // Connect watchdog: 500 arrives unless onConnected removes it within 60 s.
        handler.removeMessages(500);
        handler.sendEmptyMessageDelayed(500, 60000L);
        MainTransferManager.getInstance().connectPipe();
    }

    /**
     * Keeps btOpen in step with the adapter. Turning off clears it; fully off during state 1001 in
     * Bluetooth mode shows the close dialog and the error view, and other states show only the
     * error view. Date and time changes are only logged.
     */
    public BroadcastReceiver connectStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                Log.d("BohaiTestOTAPresenter", "connectStateReceiver " + action + "  state " + btState + " BluetoothAdapter.STATE_DISCONNECTING " +
                        BluetoothAdapter.STATE_DISCONNECTING);
                if (btState == BluetoothAdapter.STATE_TURNING_OFF) {
                    btOpen = false;
                } else if (btState == BluetoothAdapter.STATE_OFF) {
                    btOpen = false;
                    if (state == 1001) {
                        if (MainTransferManager.getInstance().isFileMode()) {
                            Log.d("BohaiTestOTAPresenter", "wifi transfer do nothing");
                            return;
                        }
                        if (state == 1001) {
                            Log.d("BohaiTestOTAPresenter", "ota bt close wait 10 s retry");
                            showBtCloseDialog();
                            showDfuErrorView();
                            return;
                        }
                    }
                    showDfuErrorView();
                } else if (btState == BluetoothAdapter.STATE_ON) {
                    btOpen = true;
                }
            } else if (Intent.ACTION_DATE_CHANGED.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
                Log.d("BohaiTestOTAPresenter", "write time action = " + action);
            }
        }
    };
}
