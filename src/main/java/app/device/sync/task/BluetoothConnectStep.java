/*
 * Makes sure a Bluetooth LE watch is connected before the chain moves on. execute checks the
 * adapter and records in the task whether a link already existed. If a link exists it proceeds at
 * once; otherwise it observes BleManager's connection LiveData and either reconnects to a saved
 * address or starts a name-filtered scan. Scan results reach WatchScanCallback, which uses the
 * advertised manufacturer data to decide whether to connect, while the LiveData observer makes the
 * final proceed or abort call. A fragment lifecycle observer stops a running scan when the
 * fragment is destroyed.
 */
package app.device.sync.task;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.health.yanhe.doctor.R;
import com.pacewear.blecore.model.BluetoothLeDevice;
import com.tencent.mmkv.MMKV;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Observer;

import app.common.AppGlobals;
import app.core.ContextProvider;
import app.core.PrefsUtils;
import app.device.sync.TaskStep;
import app.tasks.AsyncRunner;
import app.popup.SheetDialogs;
import app.scan.callback.FilteredLeScanner;
import app.scan.callback.ScanCallback2;
import app.scan.model.DeviceStore;
import app.scan.parse.PrefsHelper;
import app.scan.parse.ScanRecord;
import ble.BleManager;

import java.lang.ref.WeakReference;

/**
 * 连接蓝牙
 */
public class BluetoothConnectStep implements TaskStep {

    /**
     * Set after the first true connection event, so the observer proceeds the chain only once.
     */
    public boolean connectedNotified;
    /**
     * Lets the observer skip the first false it receives; a LiveData hands a newly active observer
     * its current value, so that false need not be a fresh disconnect.
     */
    public boolean firstEvent = true;
    /**
     * Kept in a field so the lambda can remove itself from the LiveData.
     */
    public Observer<Boolean> connectionObserver;
    public ScanCallback2 scanCallback;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * The current scan request, kept so the lifecycle observer can stop the scan on destroy.
     */
    public FilteredLeScanner scanRequest;
    /**
     * Passed to connectWithScanOption when reconnecting to a saved device.
     */
    public boolean autoConnect = false;

    public BluetoothConnectStep(boolean autoConnect,boolean isPushFile )  {
        this.autoConnect = autoConnect;
        this.skipScan = isPushFile;
    }

    /**
     * Only used to force task.synced to false in execute; it does not stop a scan from being
     * started.
     */
    public boolean skipScan = false;

    /**
     * Holds the chain weakly, so a pending scan does not keep it alive; the timeout and result
     * handlers do nothing further once the chain is gone.
     */
    public static class WatchScanCallback implements ScanCallback2 {
        public WeakReference<TaskContext> contextRef;

        public WatchScanCallback(TaskContext context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void onScanTimeout() {
            Log.e(TAG, "onScanTimeout");

            if (contextRef.get() != null) {
                AsyncRunner.postMain(UnconnectedToastRunnable.INSTANCE);
                contextRef.get().abort();
            }
        }

        @Override
        public void onDeviceFound(BluetoothLeDevice device) {
            if (device != null) {
                Log.e(TAG, "onDeviceFound=" + device.getName());
            }
        }

        @Override
        public void onDevicesReady(DeviceStore deviceStore, byte[] scanRecord) {
            Log.e(TAG, "onScanFinish");
            if (contextRef.get() == null) {
                return;
            }
            // Only the first device is used, so the store must hold at least one.
            Log.e(TAG, "onScanFinish" + deviceStore.getDevices().get(0).getAddress());
            String userId = (String) PrefsHelper.getPref(ContextProvider.getContext(), "userId", "");
            // Stays -1 when there is no manufacturer entry for ScanRecord.lastManufacturerId, and
            // -1 is then compared with the stored userId.
            int watchId = -1;
            ScanRecord record = ScanRecord.parseFromBytes(scanRecord);
            SparseArray<byte[]> manufacturerData = record.manufacturerData;
            if (manufacturerData != null) {
                byte[] byteData = manufacturerData.get(ScanRecord.lastManufacturerId);
                // Needs at least four bytes; for example 00 00 30 39 gives 0*2^24 + 0*2^16 +
                // 48*256 + 57 = 12345.
                if (byteData != null) {
                    // 前四个字节按大端序组成绑定的用户id
                    watchId = (int) ((byteData[0] & 0xFF) * Math.pow(2, 24) +
                            (byteData[1] & 0xFF) * Math.pow(2, 16) +
                            (byteData[2] & 0xFF) * Math.pow(2, 8) +
                            (byteData[3] & 0xFF));
                    d.z.d0.d(TAG, "binding watch userId =" + watchId);
                }
            }
            // The shared lastManufacturerId picks the path: when nonzero, the device is saved in
            // prefs, in MMKV and in BleManager, then connected.
            if (ScanRecord.lastManufacturerId != 0) {
                // This saved address is what execute later reads to choose a reconnect over a
                // scan.
                PrefsUtils.put(AppGlobals.context, "watchDevice_address", deviceStore.getDevices().get(0).getAddress());
                MMKV.defaultMMKV().encode(AppGlobals.deviceName, deviceStore.getDevices().get(0).getAddress());
                BleManager.saveDevice(AppGlobals.context, deviceStore.getDevices().get(0));
                BleManager.Holder.INSTANCE.connectWithScanRecord(scanRecord);
                contextRef.get().getTask().fragment.healthView.updateBLEConnectState();
            } else {
                // A watch id of 0 closes the link instead of connecting.
                if (watchId == 0) {
                    BleManager.Holder.INSTANCE.close();
                    contextRef.get().getTask().fragment.healthView.updateBLEConnectState();
                } else {
                    // The stored userId is a string, so the decoded id is compared in decimal
                    // form, e.g. 12345 against "12345".
                    if (userId.equals(String.valueOf(watchId))) {
                        PrefsUtils.put(AppGlobals.context, "watchDevice_address", deviceStore.getDevices().get(0).getAddress());
                        MMKV.defaultMMKV().encode(AppGlobals.deviceName, deviceStore.getDevices().get(0).getAddress());
                        BleManager.saveDevice(AppGlobals.context, deviceStore.getDevices().get(0));
                        BleManager.Holder.INSTANCE.connectWithScanRecord(scanRecord);
                    } else {

                        // An id bound to another user closes the link.
                        BleManager.Holder.INSTANCE.close();
                    }
                    contextRef.get().getTask().fragment.healthView.updateBLEConnectState();
                }
            }

        }
    }

    @Override
    public void execute(TaskContext taskChain) {
        Log.d(TAG, "start connect");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            taskChain.abort();
            Toast.makeText(taskChain.getTask().fragment.getActivity(), AppGlobals.context.getResources().getString(R.string.please_open_blue), Toast.LENGTH_LONG).show();
            return;
        } else if (!bluetoothAdapter.isEnabled()) {
            // enable() only requests the switch. The run is aborted either way, and the toast
            // appears only when the request is refused, so a new run is needed once Bluetooth is
            // on.
            if (!bluetoothAdapter.enable()) {
                taskChain.abort();
                Toast.makeText(taskChain.getTask().fragment.getActivity(), AppGlobals.context.getResources().getString(R.string.please_open_blue), Toast.LENGTH_LONG).show();
            } else {
                taskChain.abort();
            }
            return;
        } else {
            // synced records whether a link already existed; RomCheckStep pushes time and profile
            // only when it is false, and skipScan forces false.
            if (skipScan) {
                taskChain.getTask().synced = false;
            } else {
                taskChain.getTask().synced = BleManager.getInstance().isConnected();
            }
            // bluetooth is connected, to sync data
            if (BleManager.getInstance().isConnected()) {
                Log.d(TAG, "had connected");
                taskChain.getTask().fragment.healthView.updateBLEConnectState();

                taskChain.proceed(taskChain.getTask());
            } else {
                taskChain.getTask().fragment.healthView.updateBLEConnectState();
                // From here the chain continues only through connectionObserver, or ends through
                // the scan callback's abort paths.
                scanCallback = new WatchScanCallback(taskChain);

                // Stops an active scan if the fragment is destroyed before a connection arrives;
                // it is removed once connected.
                LifecycleEventObserver lifecycleObserver = (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && scanRequest != null) {
                            BleManager.getInstance().stopScan(scanRequest);
                        }
                    }
                };
                // The first false is skipped, a later false aborts with a toast, and the first
                // true proceeds once and unregisters.
                connectionObserver = isConnected -> {
                    Log.d(TAG, "isConnected = " + connectedNotified);
                    Log.d(TAG, "connected = " + isConnected);
                    if (!isConnected && firstEvent) {
                        Log.d(TAG, "first return = ");
                        firstEvent = false;
                        return;
                    } else if (!isConnected) {
                        BleManager.getInstance().connectionLiveData.removeObserver(connectionObserver);
                        AsyncRunner.postMain(() -> SheetDialogs.showShortToast(R.string.home_ref_unconnent));
                        taskChain.abort();
                        return;
                    }
                    if (!connectedNotified) {

                        if (isConnected) {
                            taskChain.proceed(taskChain.getTask());
                            taskChain.getTask().fragment.getLifecycle().removeObserver(lifecycleObserver);
                        } else {
                            taskChain.abort();
                            AsyncRunner.postMain(() -> SheetDialogs.showShortToast(R.string.home_ref_unconnent));
                        }

                        BleManager.getInstance().connectionLiveData.removeObserver(connectionObserver);
                        // Removing the observer and setting the flag together keep later LiveData
                        // events from proceeding the chain again.
                        connectedNotified = true;
                    }
                };
                taskChain.getTask().fragment.getLifecycle().addObserver(lifecycleObserver);
                // The fragment is the LiveData owner, so this registration follows the fragment's
                // lifecycle.
                BleManager.Holder.INSTANCE.connectionLiveData.observe(taskChain.getTask().fragment, connectionObserver);

                // Names starting with 55004 always scan. Others reconnect to the address saved in
                // prefs, then to one stored in MMKV under the task's deviceId, and scan only when
                // both are empty.
                if (AppGlobals.deviceName.startsWith("55004")) {
                    startScan(taskChain);
                } else {
                    if (!TextUtils.isEmpty((String) PrefsUtils.get(AppGlobals.context, "watchDevice_address", ""))) {
                        BleManager.getInstance().connectWithScanOption(autoConnect);
                        taskChain.getTask().fragment.healthView.updateBLEConnectState();
                    } else {

                        String address = MMKV.defaultMMKV().decodeString(taskChain.getTask().deviceId);
                        if (!TextUtils.isEmpty(address)) {
                            // The stored address is turned into a device and saved, so
                            // connectWithScanOption can find it.
                            BluetoothLeDevice device = new BluetoothLeDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
                            BleManager.saveDevice(AppGlobals.context, device);

                            BleManager.getInstance().connectWithScanOption(autoConnect);
                            taskChain.getTask().fragment.healthView.updateBLEConnectState();
                        } else {
                            startScan(taskChain);
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans for devices whose name matches the task's deviceId and sends results to scanCallback,
     * so execute must set scanCallback first. With the adapter off, nothing starts and the chain
     * is neither advanced nor aborted.
     */
    public final void startScan(TaskContext taskChain) {
        if (bluetoothAdapter == null) {
            taskChain.abort();
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            scanRequest = new FilteredLeScanner(scanCallback);
            scanRequest.nameFilter = taskChain.getTask().deviceId;
            BleManager.getInstance().startScan(scanRequest);

            Log.e(TAG, "startScanLeDev=" + taskChain.getTask().deviceId);
        }
    }
}
