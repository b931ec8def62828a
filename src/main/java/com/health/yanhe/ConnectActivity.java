/*
 * Scans for Bluetooth LE watches whose advertised name starts with "Yhe" or "Y006", lists them,
 * and on a tap decides whether to connect directly, ask the user to pair, or refuse. It makes that
 * choice from the saved watch name and user ID and from a four-byte user ID in the advertisement.
 * Startup runs in order: location permission (with an explanation dialog first if needed), then
 * the Bluetooth permission, then Bluetooth on, then GPS on, and only then the scan. The scan
 * callback fills the devices list and the deviceNames map, which the adapter shares. Connecting
 * registers connectCallback and bindCallback on the shared BleManager, and a 40-second timeoutTask
 * on handler guards the wait. Success saves the watch, starts sync work and opens MainActivity.
 */
package com.health.yanhe;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.adapter.DevicesAdapter;
import com.health.yanhe.doctor.R;
import com.pacewear.blecore.model.BluetoothLeDevice;
import com.pacewear.future.Promise;
import com.tencent.mmkv.MMKV;

import d.z.d0;

import com.android.tu.loadingdialog.LoadingDailog;
import ble.BleManager;
import app.model.IntBox;
import app.device.parser.PaceDeviceProtocol;
import app.scan.base.ScanCommandHandler;
import app.scan.base.ScanEventHandler;
import ble.exception.ConnectException2;
import app.scan.parse.PrefsHelper;
import app.scan.parse.ScanRecord;
import app.LoginObserver;
import app.common.AppGlobals;
import app.event.FamilyRecord;
import app.event.FamilyValue;
import app.bus.WebSocketManager;
import app.health.sync.ProfileSyncTask;
import app.health.sync.TimeSyncTask;
import app.ui.AlertDialogBuilder;
import app.util.BluetoothUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.core.ContextProvider;
import app.core.PrefsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectActivity extends BaseActivity {


    public static final String TAG = ConnectActivity.class.getSimpleName();
    @BindView(R.id.tv_scan)
    public TextView tvScan;
    @BindView(R.id.rv_connect_device)
    public RecyclerView rvDevice;
    public BluetoothAdapter bluetoothAdapter;
    public DevicesAdapter devicesAdapter;
    public ArrayList<BluetoothLeDevice> devices;
    public final RxPermissions permissions = new RxPermissions(this);
    public Disposable permissionDisposable;
    public Handler handler;
    /**
     * Maps device address to advertised name; the scan callback fills it, the adapter receives it,
     * and the click handler uses it when a device reports an empty name.
     */
    public HashMap<String, String> deviceNames = new HashMap<>();

    /**
     * Static, so it outlives any one activity instance; it holds the System.currentTimeMillis() of
     * the most recent scan hit for each address.
     */
    public static final HashMap<String, Long> lastSeenTimes = new HashMap<>();

    /**
     * Static and set only by connectDevice; onDestroy unregisters this activity's listeners only
     * when it is non-null.
     */
    public static BleManager manager;
    /**
     * Read by connectCallback.onStart: true sends the bind command through bindWatch, false
     * finishes at once through onBindSuccess. It is set true by the pair dialog's confirm and by
     * the reconnect path whose advertised user ID is 0.
     */
    public boolean isBinding;
    /**
     * Set by the list click handler, then read by the dialogs, connectDevice and onBindSuccess, so
     * it must be set before any of them runs.
     */
    public BluetoothLeDevice selectedDevice;
    /**
     * Holds the most recently shown connecting dialog; the timeout, the connection callbacks and
     * onBindSuccess all dismiss this one reference.
     */
    public LoadingDailog loadingDialog;

    public ConnectActivity() {
        new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    Log.i("TAG", "Connected to GATT server.");
                    Log.i("TAG", "Attempting to start service discovery:" + gatt.discoverServices());
                } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    Log.i("TAG", "Disconnected from GATT server.");
                }
                Log.i("TAG", gatt + "-----" + status + "-------" + newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
            }
        };
        new ScanResultCallback(this);
        // Built here so leScanCallback is non-null before stopScan, startScan or onStop use it;
        // the callback holds the activity only weakly.
        leScanCallback = new DeviceScanCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);
        handler = new Handler();
        setContentView(R.layout.activity_connect);
        ButterKnife.bind(this);
        devices = new ArrayList<>();
        // The adapter gets the same list and map instances, so the scan callback's later additions
        // show up after notifyDataSetChanged.
        devicesAdapter = new DevicesAdapter(this, devices, deviceNames);
        new HashMap<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvDevice.setLayoutManager(mLayoutManager);
        rvDevice.setAdapter(devicesAdapter);
        isBinding = false;

        // If fine location is not granted yet, a non-cancelable explanation dialog comes first and
        // the system prompt runs only from its button. Otherwise the request is made at once.
        if (ContextCompat.checkSelfPermission(ConnectActivity.this, Manifest.permission.
                ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.build();
            builder.reset();
            builder.setTitle("");
            builder.setMessage(getResources().getString(R.string.location_permisson_tip));
            builder.setPositiveButton(getResources().getString(R.string.know), (view) -> {
                requestPermissions();
                builder.dismiss();
            });
            builder.dialog.setCancelable(false);
            builder.show();

        } else {
            requestPermissions();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IntBox intBox) {
        if (intBox.value == 12) {
            startScan();
        } else {
            BleManager.clearBinding(ConnectActivity.this);
            BleManager.getInstance().close();
            Toast.makeText(ConnectActivity.this, getResources().getString(R.string.bluetooth_tip_off), Toast.LENGTH_LONG).show();
            if (devices != null) {
                devices.clear();
                devicesAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void requestPermissions() {
        // requestEach emits once per permission; all() folds them into one answer, so the chain
        // below runs once and only when both are granted.
        permissionDisposable = permissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH)
                .all(permission -> permission.granted).subscribe(granted -> {
            // Both permissions granted: the chain stops if Bluetooth cannot be switched on, and
            // otherwise the GPS check starts the scan.
            if (granted) {
                if (!ensureBluetoothEnabled()) {
                    return;
                }
                ensureGpsEnabled();
            } else {
                Toast.makeText(ConnectActivity.this, getResources().getString(R.string.permission_deny), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows an info dialog with the given string resource and closes it after 3000 ms through a
     * delayed post on the RecyclerView.
     */
    public final void showTipDialog(int msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(getResources().getString(msg));
        QMUITipDialog dialog = builder.create();
        dialog.show();
        rvDevice.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }

    public final void ensureGpsEnabled() {
        // 检查GPS可用性
        // Android6.0以下版本默认gps开启
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isGpsEnabled()) {
            startScan();
        } else {
            // Cancel finishes the activity. Settings opens the location settings with request code
            // 1, which onActivityResult checks again when the user returns.
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.build();
            builder.reset();
            builder.setTitle(getResources().getString(R.string.notifyTitle));
            builder.setMessage(getResources().getString(R.string.gpsNotifyMsg));
            builder.setNegativeButton(getResources().getString(R.string.cancel), (view) -> {
                ConnectActivity.this.finish();
            });

            builder.setPositiveButton(getResources().getString(R.string.setting), (view) -> {
                // 转至GPS设置界面
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1);
            });

            builder.dialog.setCancelable(false);
            builder.show();
        }
    }


    /**
     * Returns false when no LocationManager is available, and otherwise reports whether the GPS
     * provider is on.
     */
    public final boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Guards on Bluetooth being on and on the callback existing, so it can be called before any
     * scan has started.
     */
    public final void stopScan() {
        if (BluetoothUtil.isEnabled() && leScanCallback != null) {
            BleManager.getInstance().bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * The saved "deviceName" is read once here and captured by the click listener. Empty means no
     * watch is bound, so the listener takes the first-bind branch and any stale binding is cleared
     * now. Any running scan is stopped before the listener is replaced and a new scan is posted.
     */
    public final void startScan() {
        String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
        if (TextUtils.isEmpty(deviceName)) {
            BleManager.clearBinding(ConnectActivity.this);
            BleManager.getInstance().close();
        }
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter != null) {
            stopScan();
            devicesAdapter.itemClickListener = new DevicesAdapter.DevicesItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selectedDevice = devices.get(position);
                    d0.d(TAG, "device =" + selectedDevice.getName());
                    // An empty advertised name falls back to the name recorded by the scan
                    // callback for this address.
                    String id = selectedDevice.getName();

                    if (TextUtils.isEmpty(id)) {
                        id = deviceNames.get(selectedDevice.getAddress());
                    }

                    // -1 remains when the advertisement has no manufacturer entry for
                    // ScanRecord.lastManufacturerId, so it never equals a stored user ID or 0.
                    int bindUserId = -1;

                    String userId = (String) PrefsHelper.getPref(ContextProvider.getContext(), "userId", "");
                    BluetoothLeDevice mDevice = selectedDevice;
                    // Parses the raw advertisement bytes kept with the device when it was first
                    // seen, not a fresh advertisement.
                    ScanRecord scanRacord = ScanRecord.parseFromBytes(mDevice.mScanRecord);
                    SparseArray<byte[]> data = scanRacord.manufacturerData;

                    // 广播中的4字节为已绑定的用户ID
                    if (data != null) {
                        byte[] rawData = data.get(ScanRecord.lastManufacturerId);
                        if (rawData != null) {
                            // Reads the first four bytes as a big-endian unsigned number: bytes 00
                            // 00 01 02 give 1*256 + 2 = 258. The array needs at least four bytes,
                            // or indexing throws. Values of 2^31 and above saturate to
                            // Integer.MAX_VALUE in the int cast: FF FF FF FF gives 2147483647.
                            double result = (rawData[0] & 0xFF) * Math.pow(2, 24)
                                    + (rawData[1] & 0xFF) * Math.pow(2, 16)
                                    + (rawData[2] & 0xFF) * Math.pow(2, 8)
                                    + (rawData[3] & 0xFF);
                            bindUserId = (int) result;
                            d0.d(TAG, "binding watch userId =" + bindUserId);

                        }
                    }


                    isBinding = false;
                    //第一次绑定
                    if (TextUtils.isEmpty(deviceName)) {
                        // First bind: a nonzero ScanRecord.lastManufacturerId always leads to the
                        // pair dialog. Otherwise a watch carrying this user's ID connects without
                        // the bind command, a watch advertising 0 leads to pairing, and any other
                        // ID, including the -1 default (its "-1" never matches), shows the
                        // already-bound tip.
                        if (ScanRecord.lastManufacturerId != 0) {
                            showPairDialog(id);
                        } else {
                            if (userId.equals(String.valueOf(bindUserId))) {
                                stopScan();
                                isBinding = false;
                                BleManager.saveDevice(getApplicationContext(), selectedDevice);
                                showConnectingDialog();
                            } else {
                                if (bindUserId == 0) {
                                    showPairDialog(id);
                                } else {
                                    //当前直接弹窗提示
                                    showTipDialog(R.string.watch_have_binded_alert);
                                }
                            }

                        }
                    } else {
                        //连接重连
                        String bindingName = (String) PrefsUtils.get(getApplicationContext(), "deviceName", "");
                        d0.d(TAG, "watchid =" + bindingName);
                        d0.d(TAG, "bindingid =" + id);

                        // The tapped name must contain the saved name. For example, the saved
                        // "1234" (trimmed by onBindSuccess) matches "Yhe 1234".
                        boolean isContains = false;
                        if (!TextUtils.isEmpty(bindingName)) {
                            isContains = id.contains(bindingName);
                        }
                        //用户只能和相应的手表连接
                        if (isContains) {
                            String address = (String) PrefsUtils.get(AppGlobals.context, "watchDevice_address", "");
                            // With a nonzero manufacturer ID the saved watch reconnects without
                            // sending the bind command.
                            if (ScanRecord.lastManufacturerId != 0) {
                                stopScan();
                                isBinding = false;
                                BleManager.saveDevice(getApplicationContext(), selectedDevice);
                                showConnectingDialog();
                            } else {

                                // User ID 0 means the watch reports no owner. If its address
                                // differs from the saved one, the new address is stored and the
                                // current connection is closed before connecting again. isBinding
                                // true makes onStart send the bind command.
                                if (bindUserId == 0) {
                                    //广播中的数字ID 是0
                                    if (!address.equals(selectedDevice.getAddress())) {
                                        PrefsUtils.put(AppGlobals.context, "watchDevice_address", selectedDevice.getAddress());
                                        BleManager.Holder.INSTANCE.close();
                                    }
                                    stopScan();
                                    isBinding = true;
                                    BleManager.saveDevice(getApplicationContext(), selectedDevice);
                                    showConnectingDialog();

                                } else {
                                    // An owner ID equal to this user's reconnects without binding;
                                    // any other owner is refused with the tip dialog.
                                    if (userId.equals(String.valueOf(bindUserId))) {
                                        stopScan();
                                        isBinding = false;
                                        BleManager.saveDevice(getApplicationContext(), selectedDevice);
                                        showConnectingDialog();
                                    } else {
                                        //当前直接弹窗提示
                                        showTipDialog(R.string.watch_have_binded_alert);
                                    }
                                }
                            }

                        } else {
                            // Reached when the tapped device's name does not contain the saved
                            // watch name.
                            showTipDialog(R.string.has_been_binded);
                        }

                    }

                }
            };
            // Bluetooth state and the adapter are checked again when the 10 ms delayed post runs,
            // since either may change after startScan returns.
            handler.postDelayed(() -> {
                if (BluetoothUtil.isEnabled() && BleManager.getInstance().bluetoothAdapter != null) {
                    BleManager.Holder.INSTANCE.bluetoothAdapter.startLeScan(leScanCallback);
                }
            }, 10);
        }
    }


    /**
     * Posted for 40 000 ms by showConnectingDialog and by the pair dialog's confirm. onFinish,
     * onBindSuccess, pair-dialog cancel and onDestroy remove it. When it fires it closes the
     * dialog, drops a connection that never completed, and reports the timeout.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (!BleManager.getInstance().isConnected()) {
                BleManager.Holder.INSTANCE.close();
            }

            Toast.makeText(ConnectActivity.this, getResources().getString(R.string.connect_timeout), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Stores the shared BleManager in the static field and sets Promise.callbackLooper to the main
     * looper before the bind promise in bindWatch is created. Both listeners are registered before
     * the connection starts, and the connection is built from the raw scan record bytes.
     */
    public final void connectDevice(BluetoothLeDevice device) {
        manager = BleManager.getInstance();
        Promise.callbackLooper = getMainLooper();
        manager.registerListener(connectCallback);
        manager.registerListener(bindCallback);
        manager.connectWithScanRecord(device.mScanRecord);
    }

    public static class ScanResultCallback extends ScanCallback {
        public WeakReference<ConnectActivity> activityReference;

        public ScanResultCallback(ConnectActivity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            // Forwards a result only while the activity is still reachable through the weak
            // reference.
            if (activityReference.get() != null) {
                handleScanResult(activityReference.get(), result);
            }
        }
    }

    public static void handleScanResult(ConnectActivity activity, ScanResult result) {
    }

    /**
     * 连接监听
     */
    public ScanEventHandler connectCallback = new ScanEventHandler() {
        // Called when the connection starts; isBinding decides between sending the bind command
        // and finishing straight away.
        @Override
        public void onStart() {
            Log.d(TAG, "has onConnected");
            if (isBinding) {
                bindWatch(ConnectActivity.this);
            } else {
                onBindSuccess(ConnectActivity.this);
            }


        }

        @Override
        public void onStop() {
        }

        // Connection failure closes the dialog, if one was shown, and tells the user.
        @Override
        public void onResult(ConnectException2 codeResult) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Toast.makeText(ConnectActivity.this, getResources().getString(R.string.home_bluetooth_failure), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }


        @Override
        public void onProgress(int progress, int all) {
            Log.i("MTU-=------------", progress + "--------" + all);
        }

        // Stops the pending timeout and closes the dialog so a finished connection produces no
        // timeout toast.
        @Override
        public void onFinish() {
            handler.removeCallbacks(timeoutTask);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        }
    };

    public ScanCommandHandler bindCallback = new ScanCommandHandler() {
        @Override
        public void onBegin() {

        }

        @Override
        public void onEnd() {

        }

        // Status 1 means the watch refused the bind: the new binding is cleared, the previously
        // saved address is restored as the saved device, and the connection is closed.
        // loadingDialog is dismissed without a null check, so a connecting dialog must have been
        // shown first. Any other status completes through onBindSuccess.
        @Override
        public void onStatus(int code) {
            Log.i("bindcode------------", code + "");
            if (code == 1) {
                BleManager.clearBinding(ConnectActivity.this);
                String address = (String) PrefsUtils.get(AppGlobals.context, "watchDevice_address", "");
                if (!TextUtils.isEmpty(address)) {
                    BluetoothLeDevice mDevice = new BluetoothLeDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
                    BleManager.saveDevice(ConnectActivity.this, mDevice);
                }
                Toast.makeText(ConnectActivity.this, getResources().getString(R.string.watch_have_binded_alert), Toast.LENGTH_SHORT).show();
                BleManager.getInstance().close();
                loadingDialog.dismiss();
            } else {
                onBindSuccess(ConnectActivity.this);
            }

        }

        @Override
        public void onCode(int i) {

        }

        @Override
        public void onFlag(String key, boolean flag) {

        }

        @Override
        public void onEvent(String key, int i) {

        }

        @Override
        public void onIndex(int index) {

        }

        @Override
        public void onItem(int item) {

        }

        @Override
        public void onDone() {

        }
    };

    /**
     * With no saved userId the bind uses user ID 1; a non-numeric saved value makes
     * Integer.parseInt throw. manager.protocol must be a PaceDeviceProtocol for the cast to
     * succeed. Errors only show a toast, and completion calls onBindComplete.
     */
    private void bindWatch(Activity activity) {
        if (manager != null) {
            int userid = 1;
            String id = (String) PrefsUtils.get(activity.getApplicationContext(), "userId", "");
            if (!TextUtils.isEmpty(id)) {
                userid = Integer.parseInt(id);
            }
            Log.i(TAG, "bindWatch userid=" + userid);
            ((PaceDeviceProtocol) manager.protocol).bindDevice(userid)
                    .onError(ConnectActivity.this::onBindError)
                    .subscribe(ConnectActivity::onBindComplete);
        }
    }

    public void onBindError(Throwable error) {
        Toast.makeText(this, getResources().getString(R.string.bind_fail), Toast.LENGTH_SHORT).show();
    }

    public static void onBindComplete(Void aVoid) {
    }

    /**
     * Static and handed the activity. It saves the display name and address in preferences, and in
     * MMKV as name to address. It then starts the time and profile syncs, reloads user info and
     * opens the socket. Finally it cancels the timeout, posts two events and replaces this screen
     * with MainActivity.
     */
    public static void onBindSuccess(ConnectActivity activity) {

        String deviceName = "";
        if (activity.selectedDevice != null) {
            String name = activity.selectedDevice.getName();
            if (!TextUtils.isEmpty(activity.selectedDevice.getName())) {
                // Names containing "Yhe" keep only the second space-separated token; for example
                // "Yhe 1234" is stored as "1234".
                // A name with no space is kept as it is.
                if (name.contains("Yhe")) {
                    String[] parts = activity.selectedDevice.getName().split(" ");
                    if (parts.length > 1) {
                        name = parts[1];
                    }
                }
            }


            // If the name is empty it is stored as it is; only a null selectedDevice skips saving.
            deviceName = name;
            AppGlobals.deviceName = deviceName;
            PrefsUtils.put(activity, "deviceName", deviceName);
            PrefsUtils.put(activity, "watchDevice_address", activity.selectedDevice.getAddress());
            MMKV.defaultMMKV().encode(deviceName, activity.selectedDevice.getAddress());
        }

        //时间同步
        new TimeSyncTask().execute("syncData");

        //设置个人信息
        new ProfileSyncTask().execute("syncData");
        d0.a().getUserInfo().compose(d0.a(activity, false)).subscribe(new LoginObserver(activity));
        WebSocketManager.getInstance().connect();

        activity.handler.removeCallbacks(activity.timeoutTask);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        //跳转界面
        Intent intent = new Intent(activity, MainActivity.class);
        // Plain EventBus posts, not sticky ones, so only subscribers registered at this moment
        // receive them, before MainActivity is started.
        EventBus.getDefault().post(new FamilyValue(29, 0));
        EventBus.getDefault().post(new FamilyRecord());
        activity.startActivity(intent);
        activity.finish();


    }

    /**
     * Legacy LE scan callback. It drops devices with no name or without the "Yhe" or "Y006"
     * prefix, and returns early once the activity is gone.
     */
    public static class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {

        public WeakReference<ConnectActivity> activityReference;

        public DeviceScanCallback(ConnectActivity activity) {

            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

            String deviceName = device.getName();
            if (TextUtils.isEmpty(deviceName))
                return;
            if (!deviceName.startsWith("Yhe") && !deviceName.startsWith("Y006")) return;

            if (activityReference.get() == null)
                return;

            activityReference.get().deviceNames.put(device.getAddress(), deviceName);
            Log.d("dev and time", "device.getAddres=" + deviceName);

            // Updated on every advertisement, even for devices already in the list.
            lastSeenTimes.put(device.getAddress(), System.currentTimeMillis());


            // Linear search by address keeps one entry per device. The first RSSI and scan record
            // seen are kept and never refreshed by later advertisements.
            boolean contains = false;
            for (BluetoothLeDevice bluetoothLeDevice : activityReference.get().devices) {
                if (bluetoothLeDevice.getAddress().equals(device.getAddress())) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                d0.d("TAG", "onScanResult:addDevice_Address = " + device.getAddress() + ", name = " + device.getName() + ",uuids = " + device.getUuids());
                BluetoothLeDevice mDevice = new BluetoothLeDevice(device, rssi, scanRecord);
                activityReference.get().devices.add(mDevice);
                activityReference.get().devicesAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * Assigned in the constructor; stopScan, startScan and onStop all use this one instance, so
     * stopLeScan matches the callback that was started.
     */
    public DeviceScanCallback leScanCallback;


    @Override
    public void onBackPressed() {
        // After the default back handling, every activity tracked by App is finished too.
        super.onBackPressed();
        List<Activity> activityList = ((App) getApplication()).activityList;
        if (!activityList.isEmpty()) {
            finishAllActivities();
        }
    }

    @Override
    public void onDestroy() {
        // Releases everything this screen registered: the bus subscription, every pending handler
        // post (including timeoutTask), the BleManager listeners and the permission subscription.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != manager) {
            manager.unregisterListener(connectCallback);
            manager.unregisterListener(bindCallback);
        }
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    /**
     * Refreshes bluetoothAdapter and tries enable() when Bluetooth is off; it returns false with a
     * toast if that call is refused. With no adapter the device cannot scan, so the activity goes
     * to MainActivity and finishes.
     */
    public final boolean ensureBluetoothEnabled() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != bluetoothAdapter) {
            if (!bluetoothAdapter.isEnabled()) {
                if (!bluetoothAdapter.enable()) {
                    Toast.makeText(ConnectActivity.this, getResources().getString(R.string.please_open_blue), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            return true;
        } else {
            Toast.makeText(this, R.string.bt_not_support, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(ConnectActivity.this, MainActivity.class));
            finish();
            return false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops scanning whenever the screen leaves the foreground, using the same callback
        // instance that started it.
        if (null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
            BleManager.getInstance().bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    @OnClick(R.id.tv_connect_skip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Skip opens MainActivity, finishes every tracked activity and then this one.
            case R.id.tv_connect_skip:
                startActivity(new Intent(this, MainActivity.class));
                finishAllActivities();
                finish();


                break;
            default:
                break;
        }
    }

    public final void showConnectingDialog() {
        // The 40 * 1000 = 40 000 ms timeout is posted before the connection starts, so a
        // connection that never reports back still closes the dialog.
        handler.postDelayed(timeoutTask, 40 * 1000);
        String myStr = getResources().getString(R.string.home_bluetooth_connecting) + "...";
        View dialogLayout = LayoutInflater.from(this).inflate(com.android.tu.loadingdialog.R.layout.dialog_loading, null);
        LoadingDailog builder = new LoadingDailog(this, com.android.tu.loadingdialog.R.style.MyDialogStyle);
        TextView tv = dialogLayout.findViewById(com.android.tu.loadingdialog.R.id.tipTextView);

        tv.setText(myStr);
        builder.setContentView(dialogLayout);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        loadingDialog = builder;
        loadingDialog.show();
        connectDevice(selectedDevice);
    }

    /**
     * Asks before the first bind. Cancel only removes a pending timeout and leaves scanning
     * running. Confirm stops the scan and sets isBinding so onStart sends the bind command, then
     * shows a non-cancelable dialog and connects under the same 40-second timeout.
     */
    public final void showPairDialog(String name) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.build();
        builder.reset();
        builder.setTitle(getResources().getString(R.string.connect_with));
        builder.setMessage(name + getResources().getString(R.string.pair));
        builder.setNegativeButton(getResources().getString(R.string.cancel), (view) -> {
            handler.removeCallbacks(timeoutTask);
        });

        builder.setPositiveButton(getResources().getString(R.string.sure), (view) -> {
            stopScan();
            BleManager.saveDevice(getApplicationContext(), selectedDevice);
            isBinding = true;
            handler.postDelayed(timeoutTask, 40 * 1000);

            BleManager.saveDevice(getApplicationContext(), selectedDevice);
            String myStr = getString(R.string.device_connecting);
            View dialogLayout = LayoutInflater.from(this).inflate(com.android.tu.loadingdialog.R.layout.dialog_loading, null);
            LoadingDailog builderer = new LoadingDailog(this, com.android.tu.loadingdialog.R.style.MyDialogStyle);
            TextView tv = dialogLayout.findViewById(com.android.tu.loadingdialog.R.id.tipTextView);
            tv.setText(myStr);
            builderer.setContentView(dialogLayout);
            builderer.setCancelable(false);
            builderer.setCanceledOnTouchOutside(false);

            loadingDialog = builderer;
            loadingDialog.show();
            connectDevice(selectedDevice);
        });

        builder.dialog.setCancelable(false);
        builder.show();
    }

    public final void finishAllActivities() {
        List<Activity> activityList = ((App) getApplication()).activityList;
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (isGpsEnabled()) {
                    if (ensureBluetoothEnabled()) {
                        startScan();
                    }
                } else {
                    ensureGpsEnabled();
                }
                break;

            default:
                break;
        }
    }

}
