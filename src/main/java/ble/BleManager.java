/*
 * Keeps one process-wide BLE link to a watch whose address is stored in preferences, and sends its
 * events to registered listeners. Each connect method checks mBleState and reports connecting. It
 * then rebuilds a BluetoothLeDevice from the stored address and either connects at once through
 * connectWithoutScan, or first runs a scan filtered to that address via doConnectInner.
 * mBleStateCallback is attached to each BleDevice and drives the state: onConnected builds the
 * protocol and runs onConnectedReady, which checks the login token and GATT service before
 * enabling notifications and setting isReady. Outgoing protocol data goes through writeListener,
 * and incoming notifications go to the protocol object.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pacewear.PaceCmdQueue;
import com.pacewear.blecore.model.BluetoothLeDevice;
import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;

import androidx.lifecycle.MutableLiveData;
import d.z.d0;

import app.core.ContextProvider;
import app.core.PrefsUtils;
import app.ble.core.config.BleConfig;
import ble.uuid.BleUuids;
import ble.connect.BleDevice;
import ble.connect.Callback;
import ble.connect.Connection;
import ble.exception.ConnectException2;
import device.writer.DeviceWriter;
import device.writer.PromiseWriteCallback;
import app.scan.base.ScanCommandHandler;
import app.scan.base.ScanEventAdapter;
import app.scan.base.ScanEventHandler;
import app.scan.base.ScanMarker;
import app.scan.callback.BaseLeScanner;
import app.scan.callback.FilteredLeScanner;
import app.scan.callback.StopScanTask;
import app.model.IntBox;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.device.parser.PageMarker;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import org.greenrobot.eventbus.EventBus;

/**
 * 用于连接ble的管理类
 */

public class BleManager {

    public static boolean initialized = false;

    /**
     * Created by initProtocol on the first onConnected and kept across reconnects; onNotify casts
     * it to PaceDeviceProtocol before passing bytes on.
     */
    public IPaceProtocal protocol;

    public BluetoothManager bluetoothManager;
    /**
     * startScan and stopScan call the platform through this field of the singleton and skip that
     * call while it is null, whereas the connect paths use BluetoothAdapter.getDefaultAdapter()
     * directly.
     */
    public BluetoothAdapter bluetoothAdapter;

    /**
     * Read once when the class loads; startScan calls BleConfig.get() each time rather than using
     * this field.
     */
    public static BleConfig config = BleConfig.get();

    /**
     * The current connection object: replaced by each connect path, rebuilt in onConnectedReady
     * when null, and cleared by close and by onDisconnected with GATT_SUCCESS. writeListener fails
     * every write while it is null.
     */
    public BleDevice device;
    public Context context;
    public static List<String> pendingAddresses = new ArrayList<>();

    /**
     * True only after onConnectedReady finds the write characteristic; false on construction,
     * close, adapter off, disconnect and error. postValue lets these updates come from any thread
     * and delivers them on the main thread.
     */
    public MutableLiveData<Boolean> connectionLiveData = new MutableLiveData<>();

    public PaceCmdQueue cmdQueue;

    private BleManager() {
        // Starts as false, so observers see disconnected before any connection attempt.
        connectionLiveData.postValue(false);
    }

    /**
     * INSTANCE is built when Holder is first touched, and the JVM initializes it only once even
     * under concurrent first calls.
     */
    public static BleManager getInstance(){
        return Holder.INSTANCE;
    }
    /**
     * 开始扫描ble设备
     */
    public void startScan(BaseLeScanner scannerBase) {
        if (scannerBase == null) {
            throw new IllegalArgumentException("this ScanBase is Null!");
        }

        // A scanner that is already scanning is left alone, so a second call neither clears its
        // results nor posts another timeout.
        if (!scannerBase.scanning) {// 未在扫描
            scannerBase.store.devices.clear();

            // 处理超时
            if ((BleConfig.get()).scanTimeout > 0) {
                // The StopScanTask goes on the scanner's own handler, so stopScan's
                // removeCallbacksAndMessages cancels it; a scanTimeout of zero or less posts no
                // timeout.
                scannerBase.handler.postDelayed(new StopScanTask(scannerBase),
                        (BleConfig.get()).scanTimeout);
            }
            // Marked as scanning even when bluetoothAdapter is null and no platform scan starts,
            // so a later stopScan still resets it.
            scannerBase.scanning = true;
            if(BleManager.getInstance().bluetoothAdapter != null){
                Log.d("bletest", "startLeScan=real=" + scannerBase.toString());
                // The scanner object itself is the LeScanCallback given to the platform, so its
                // results land in its own store.
                BleManager.getInstance().bluetoothAdapter.startLeScan(scannerBase);
            }
        }
    }

    /**
     * 停止扫描设备
     */
    public void stopScan(BaseLeScanner scannerBase) {
        if (null == scannerBase) {
            throw new IllegalArgumentException("this ScanBase is Null!");
        }

        // Only a scanner marked as scanning is stopped at the platform, but its pending timeout
        // and stored devices are cleared every time.
        if (scannerBase.scanning) {
            scannerBase.scanning = false;
            if(BleManager.getInstance().bluetoothAdapter != null){
                Log.d("bletest","stopScan=real=");
                BleManager.getInstance().bluetoothAdapter.stopLeScan(scannerBase);
            }
        }
        scannerBase.handler.removeCallbacksAndMessages(null); // 防止未来得及执行任务
        scannerBase.store.devices.clear();
    }

    /**
     * 特殊需求：直接通过BluetoothDevice连接，不需要走scan流程
     */
    public synchronized void connect() {
        // Connects to the stored watch directly without scanning, after the state guards below; it
        // shares these guards with connectWithScanOption and connectWithScanRecord.
        d0.d("SmartBle","connect:mBleState = " + mBleState);

        // Connected or connecting: the callback is replayed so listeners see the current state,
        // and no new attempt starts. The value 3 set by onDisconnecting matches neither branch.
        if (mBleState == BleManager.STATE_CONNECTED) {
            d0.warn("SmartBle","connect:STATE_CONNECTED, so return!");
            mBleStateCallback.onConnected();
            return;
        } else if (mBleState == BleManager.STATE_CONNECTING) {
            d0.warn("SmartBle","connect:STATE_CONNECTING, so return!");
            mBleStateCallback.onConnecting();
            return;
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {/*蓝牙未打开*/
            mBleStateCallback.onDisconnected(BluetoothGatt.GATT_SUCCESS);
            d0.warn("SmartBle","connect：bluetooth is not enable, so return!");
            return;
        }

        d0.d("SmartBle","ui display onConnecting. because connect.");
        // This sets mBleState to STATE_CONNECTING before any work, so a repeated call returns at
        // the guard above. Because the method is synchronized, the check and this update are not
        // interleaved between callers.
        mBleStateCallback.onConnecting();

        // Null when no address has been saved or the binding was cleared.
        BluetoothLeDevice device = getBoundDevice(context);
        d0.d("SmartBle","BleDevice = " + device + ", BleDevice.getAddress() = " + (device != null ? device.getAddress() : "null"));
        // Ends the attempt with onError, which resets mBleState to disconnected and hands the
        // exception to each ScanEventHandler.
        if(device == null || device.getAddress().isEmpty()){
            d0.d("SmartBle","ui display onDisconnected, BluetoothLeDevice 对象为空或者地址为空");
            mBleStateCallback.onError(new ConnectException2(1000));
            return;
        }
        connectWithoutScan(device);
    }

    /**
     * Reacts to adapter on and off broadcasts by posting an IntBox with the new state on the
     * default EventBus; only the off transition also resets connection state.
     */
    public final BroadcastReceiver mAdapterStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // Both extras default to -1, so a broadcast missing both compares equal and is
            // ignored.
            int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            int preAdapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1);
            d0.d("SmartBle","onReceive. state = " + adapterState + ", prevState = " + preAdapterState);
            if (adapterState == preAdapterState) {
                return;
            }
            // Drops every pending runnable and message on the manager's handler, the same handler
            // close clears.
            handler.removeCallbacksAndMessages(null);
            if (adapterState == BluetoothAdapter.STATE_ON) {
               EventBus.getDefault().post(new IntBox(BluetoothAdapter.STATE_ON));
            } else if (adapterState == BluetoothAdapter.STATE_OFF) {
                // On STATE_OFF the live data, mBleState and each ScanEventHandler's onFinish are
                // updated here directly; device and isReady keep their values.
                connectionLiveData.postValue(false);
                EventBus.getDefault().post(new IntBox(BluetoothAdapter.STATE_OFF));
                d0.d("SmartBle","BluetoothAdapter.STATE_OFF");
                mBleState = STATE_DISCONNECTED;

                if (cmdQueue != null) {
                    d0.warn("PaceCmdQueue", "onDeviceDisconnect");
                }

                for (ScanMarker markerBase : listeners) {
                    if (markerBase instanceof ScanEventHandler) {
                        ((ScanEventHandler) markerBase).onFinish();
                    }
                }
            }

        }
    };


    /**
     * Empty listener given to every BleDevice this class creates.
     */
    public BleDevice.Listener deviceListener = new BleDevice.Listener() {
    };



    /**
     * Only STATE_CONNECTED counts; connecting and the value 3 from onDisconnecting both return
     * false.
     */
    public boolean isConnected() {
        d0.d("SmartBle","isConnect:mBleState = " + mBleState);
        if (mBleState == STATE_CONNECTED) {
            return true;
        }
        return false;
    }

    /**
     * Reconnects based on the stored device name: a name starting with "55004" takes the
     * scan-first path, any other non-empty name connects directly, and an empty name does nothing.
     */
    public void refreshDeviceFlag(){
        String bindedName = (String) PrefsUtils.get(ContextProvider.getContext(), "deviceName", "");
        if (!TextUtils.isEmpty(bindedName)) {
            if(bindedName.startsWith("55004")){
                Holder.INSTANCE.connectWithScanOption(true);
            }else{
                Holder.INSTANCE.connectWithScanOption(false);
            }
        }
    }



    /**
     * 特殊需求 直接用BluetoothDevice 进行连接，可以不需要经过 scan流程
     * @param device
     */
    public final void connectWithoutScan(BluetoothLeDevice device){
        d0.d("SmartBle","doConnectInner noscan:mBleState = " + mBleState);
        // Upper-cased because getRemoteDevice throws IllegalArgumentException for a lowercase hex
        // address.
        BluetoothDevice tempdev = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress().toUpperCase());
        if (tempdev == null) {
            d0.d("SmartBle","ui display onDisConnected. because创建remoteBle 失败");
            mBleStateCallback.onError(new ConnectException2(1002));
            return;
        }
        // A new BleDevice is built on each call and replaces device; mBleStateCallback is attached
        // so its connection events reach this class.
        this.device = new BleDevice(context, tempdev, deviceListener);//创建连接对象
        // Added only once, so each event is delivered a single time.
        if (!this.device.callbacks.contains(this.mBleStateCallback)) {
            this.device.callbacks.add(this.mBleStateCallback);
        }
        // No scan comes first here, unlike doConnectInner.
        this.device.connect();
    }



    /**
     * Calls the hidden android.os.SystemProperties.get(key, default) by reflection; any failure,
     * including the class being absent, is printed and defaultValue returned.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class, String.class);
            value = (String) (get.invoke(null, key, defaultValue));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Uses the same guards and bound-device lookup as connect; only the last step differs, with
     * isNeedScan choosing doConnectInner over connectWithoutScan.
     */
    public synchronized void connectWithScanOption(boolean isNeedScan) {
        d0.d("SmartBle","connect:mBleState = " + mBleState);

        if (mBleState == BleManager.STATE_CONNECTED) {
            d0.warn("SmartBle","connect:STATE_CONNECTED, so return!");
            mBleStateCallback.onConnected();
            return;
        } else if (mBleState == BleManager.STATE_CONNECTING) {
            d0.warn("SmartBle","connect:STATE_CONNECTING, so return!");
            mBleStateCallback.onConnecting();
            return;
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {/*蓝牙未打开*/
            mBleStateCallback.onDisconnected(BluetoothGatt.GATT_SUCCESS);
            d0.warn("SmartBle","connect：bluetooth is not enable, so return!");
            return;
        }

        d0.d("SmartBle","ui display onConnecting. because connect.");
        mBleStateCallback.onConnecting();

        BluetoothLeDevice device = getBoundDevice(context);
        d0.d("SmartBle","BleDevice = " + device + ", BleDevice.getAddress() = " + (device != null ? device.getAddress() : "null"));
        if(device == null || device.getAddress().isEmpty()){
            d0.d("SmartBle","ui display onDisconnected, BluetoothLeDevice 对象为空或者地址为空");
            mBleStateCallback.onError(new ConnectException2(1000));
            return;
        }
        if(isNeedScan){
            doConnectInner(device);
        }else{
            connectWithoutScan(device);
        }
    }

    // 从监听集合中移除
    public void unregisterListener(ScanMarker listener) {
        // Removing an absent listener only logs a warning. Iterations already running over the
        // copy-on-write set still see it until they finish.
        if (this.listeners.contains(listener)) {
            d0.d("SmartBle","unregisterListener " + listener.getClass());
            this.listeners.remove(listener);
        } else {
            Log.w("DemoBLE.SmartBle", listener.getClass() + " has been unregistered");
        }
    }

    /**
     * Tears down from any state. It cancels handler work, disconnects with GATT_SUCCESS and drops
     * device, then calls onFinish on ScanEventHandlers only if isReady was set.
     */
    public void close() {
        connectionLiveData.postValue(false);
        d0.warn("SmartBleclose begin!","close");
        handler.removeCallbacksAndMessages(null);
        if(device != null) {
            device.disconnect(BluetoothGatt.GATT_SUCCESS);
            device = null;
        }

        if(isReady){
            isReady = false;
            for (ScanMarker markerBase : listeners) {
                if (markerBase instanceof ScanEventHandler) {
                    ((ScanEventHandler) markerBase).onFinish();
                }
            }
        }
        // Set unconditionally at the end, so close also resets an attempt that was still
        // connecting.
        mBleState = STATE_DISCONNECTED;
    }





    /**
     * 特殊需求：直接连接设备，该设备尽量提供scanRecord，
     * @param scanRecord
     */
    public synchronized void connectWithScanRecord(byte[] scanRecord){

        // Works like connect, but the caller's scanRecord is put into the rebuilt
        // BluetoothLeDevice before a direct connect; a null scanRecord is stored as given.
        d0.d("SmartBle","connect noscan :mBleState = " + mBleState);

        if (mBleState == BleManager.STATE_CONNECTED) {
            d0.warn("SmartBle","connect:STATE_CONNECTED, so return!");
            mBleStateCallback.onConnected();
            return;
        } else if (mBleState == BleManager.STATE_CONNECTING) {
            d0.warn("SmartBle","connect:STATE_CONNECTING, so return!");
            mBleStateCallback.onConnecting();
            return;
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {/*蓝牙未打开*/
            mBleStateCallback.onDisconnected(BluetoothGatt.GATT_SUCCESS);
            d0.warn("SmartBle","connect：bluetooth is not enable, so return!");
            return;
        }

        d0.d("SmartBle","ui display onConnecting. because connect.");
        mBleStateCallback.onConnecting();

        BluetoothLeDevice device = getBoundDevice(context);
        //尝试替换device的scanRecord
        if (device != null) {
            // Set before the empty-address check; since getBoundDevice returns a new object, an
            // early return discards it.
            device.mScanRecord = scanRecord;
        }
        d0.d("SmartBle","BleDevice = " + device + ", BleDevice.getAddress() = " + (device != null ? device.getAddress() : "null"));
        if(device == null || device.getAddress().isEmpty()){
            d0.d("SmartBle","ui display onDisconnected, BluetoothLeDevice 对象为空或者地址为空");
            mBleStateCallback.onError(new ConnectException2(1000));
            return;
        }
        connectWithoutScan(device);
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches BleManager, so
     * that thread must have a Looper or construction throws.
     */
    public Handler handler = new Handler();

    /**
     * Scan-first path: builds a BleDevice for the stored address, marks it for reconnect, and
     * starts a FilteredLeScanner limited to that address whose results go to the BleDevice's
     * scanCallback. No connect call is made here.
     */
    public final void doConnectInner(BluetoothLeDevice mBleDevice) {

        d0.d("SmartBle","doConnectInner:mBleState = " + mBleState);

        BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mBleDevice.getAddress().toUpperCase());
        if (remoteDevice == null) {
            d0.d("SmartBle","ui display onDisConnected. because创建remoteBle 失败");
            mBleStateCallback.onError(new ConnectException2(1002));
            return;
        }
        device = new BleDevice(context, remoteDevice, deviceListener);//创建连接对象
        if (!device.callbacks.contains(this.mBleStateCallback)) {
            device.callbacks.add(this.mBleStateCallback);
        }

        // 先通过扫描刷新BluetoothDevice
        d0.d("GattDevice", "begin connect:mShouldReConnect = true");
        device.shouldReconnect = true;
        d0.d("GattDevice", "try to scanToRefreshBluetoothDevice, mGattDeviceScanner = ");
        String address = device.bluetoothDevice.getAddress();
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        device.adapter = defaultAdapter;
        // With the adapter off, no scan starts here and mBleState stays STATE_CONNECTING from the
        // caller.
        if (defaultAdapter != null && defaultAdapter.isEnabled()) {
            FilteredLeScanner scanner = new FilteredLeScanner(device.scanCallback);
            device.scanner = scanner;
            scanner.addressFilter = address;
            // Goes through startScan, so the BleConfig timeout applies and a StopScanTask can end
            // this scan.
            Holder.INSTANCE.startScan(scanner);
            Log.e("GattDevice", "startScanLeDev GattDevice " + address);
        }
    }

    /**
     * A second registration of an equal listener is ignored with a warning.
     */
    public void registerListener(ScanMarker listener) {
        if (!this.listeners.contains(listener)) {
            d0.d("SmartBle","registerListener " + listener.getClass());
            this.listeners.add(listener);
        } else {
            Log.w("DemoBLE.SmartBle", listener.getClass() + " has been registered");
        }
    }

    /**
     * Builds the protocol once and wires it both ways: received pages go to receiveCallback and
     * outgoing data to writeListener. Later calls keep the existing instance and its wiring.
     */
    public final void initProtocol() {
        if (protocol == null) {
            PaceDeviceProtocol deviceProtocol = new PaceDeviceProtocol();
            protocol = deviceProtocol;
            PageMarker callback = this.receiveCallback;
            deviceProtocol.listener = callback;
            IPaceProtocal.DataWriter writer = this.writeListener;
            deviceProtocol.bleDevice = writer;
        }
    }

    public boolean mIsAutoReconnect = true;


    /**
     * 连接结果通知
     */
    public final Callback mBleStateCallback = new Callback() {

        // Attached to each BleDevice built here and also called directly by the connect methods
        // for early outcomes, so listeners see one stream of state events.
        @Override
        public void onDisconnecting() {
            // 3 is none of the named states, so isConnected returns false and the connect guards
            // let a new attempt through.
            mBleState = 3;
        }

        @Override
        public void onConnecting() {//开始进行连接
            mBleState = STATE_CONNECTING;
            for (ScanMarker markerBase : listeners) {
                if (markerBase instanceof ScanEventHandler) {
                    ((ScanEventHandler) markerBase).onStop();
                }
            }
        }

        @Override
        public void onConnected() {//连接成功
            // Computed before mBleState changes: true when the prior state was anything but
            // connected, and false when a connect method replays onConnected for a live link.
            newConnection = mBleState != STATE_CONNECTED;
            mBleState = STATE_CONNECTED;
            d0.d("SmartBle", "onConnected:mIsBleConnectting = false");
            // The protocol exists before onConnectedReady tells listeners onStart.
            initProtocol();
            onConnectedReady();
        }

        @Override
        public void onDisconnected(int reason) {//连接中断
            connectionLiveData.postValue(false);
            mBleState = STATE_DISCONNECTED;

            d0.d("SmartBle", "onDisconnected:mIsBleConnectting = false, reason = " + reason);

            if (cmdQueue != null) {
                d0.warn("PaceCmdQueue", "onDeviceDisconnect");
            }

            // isReady is cleared if set, and every ScanEventHandler gets onFinish either way.
            if (isReady) {
                isReady = false;
                for (ScanMarker markerBase : listeners) {
                    if (markerBase instanceof ScanEventHandler) {
                        ((ScanEventHandler) markerBase).onFinish();
                    }
                }
            } else {
                for (ScanMarker markerBase : listeners) {
                    if (markerBase instanceof ScanEventHandler) {
                        ((ScanEventHandler) markerBase).onFinish();
                    }
                }
            }

            d0.d("SmartBle", "onDisconnected:mDevice = " + device + ", reason = " + reason + ", mListener = " + listeners);
            if(device != null){
                // Only a GATT_SUCCESS reason detaches the callback and drops device; any other
                // status keeps the BleDevice with the callback still attached.
                if(reason == BluetoothGatt.GATT_SUCCESS){//正常断开,回收资源
                    device.callbacks.remove(mBleStateCallback);
                    device = null;
                }
            }

        }

        @Override
        public void onConnectionStateChange(int status, int reason) {
            // Only logs, once for each ScanEventAdapter listener.
            for (ScanMarker markerBase : listeners) {
                if (markerBase instanceof ScanEventAdapter) {
                    Log.d("PaceDeviceManager", "onConnectionStateChange newState " + status + " state " + reason);
                }
            }
        }
        /**
         *  手表上报的 数据推送
         */
        @Override
        public  void  onNotify(UUID service, UUID characteristic, byte[] value){
            // Notifications from uuidWriteD are only logged; bytes from any other characteristic
            // go to the protocol parser.
            d0.warn("SmartBle","characteristic == " + characteristic);
            d0.warn("SmartBle","onCharacteristicChanged "+d0.a(value));
            if (BleUuids.uuidWriteD.equals(characteristic)) {
                d0.warn("SmartBle","characteristic hrv data="+d0.a(value));
            }else{
                ((PaceDeviceProtocol) protocol).onNotification(value);
            }
        }
        /**
         * BLE 连接失败回调通知.
         * @param exception
         */
        @Override
        public void onError(ConnectException2 exception){

            // Also reached from the connect methods for a missing address or remote device, with
            // the code given to ConnectException2.
            connectionLiveData.postValue(false);
            mBleState = STATE_DISCONNECTED;
            for (ScanMarker markerBase : listeners) {
                if (markerBase instanceof ScanEventHandler) {
                    ((ScanEventHandler) markerBase).onResult(exception);
                }
            }
        }

        @Override
        public void onRssiRead(int reason,int statusCode){
            // Passes both values unchanged to each ScanEventHandler's onProgress.
            for (ScanMarker markerBase : listeners) {
                if (markerBase instanceof ScanEventHandler) {
                    ((ScanEventHandler) markerBase).onProgress(reason,statusCode);
                }
            }
        }
    };


    /**
     * Set only by onConnectedReady once notifications are enabled; cleared by close and
     * onDisconnected.
     */
    public boolean isReady = false;
    /**
     * 连接成功后的调用
     */


    protected void onConnectedReady(){
        // When device was dropped, it is rebuilt from the stored address. This path passes the
        // address returned by getBoundDevice, without upper-casing it again.
        d0.d("SmartBle","onConnectedReady:mDevice = " + device);
        // A BleDevice rebuilt here gets only deviceListener; mBleStateCallback is not attached to
        // it.
        if (device == null) {
            BluetoothLeDevice tempBleDevice = getBoundDevice(context);
            BluetoothDevice tempRemoteDevice = null;
            if(tempBleDevice != null && !tempBleDevice.getAddress().isEmpty()){
                tempRemoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(tempBleDevice.getAddress());
            }else{
                d0.warn("SmartBle","onConnectedReady:tempBleDevice = null or getAddress is null.");
            }
            if(tempRemoteDevice != null){
                device = new BleDevice(context, tempRemoteDevice, deviceListener);
            }else{
                d0.warn("SmartBle","onConnectedReady:tempRemoteDevice = null.");
            }
        }
        if(device == null){
            d0.warn("SmartBle","onConnectedReady:mDevice == null.");
            return;
        }

        // An empty auth_token preference ends the link through close, so a logged-out user never
        // reaches the ready state.
        if(TextUtils.isEmpty((String)PrefsUtils.get(ContextProvider.getContext(),"auth_token",""))){
            d0.warn("SmartBle","has login out");
            close();
            return;
        }

        // Ready requires a connected device whose GATT has the uuidDefault service with a
        // uuidWriteC characteristic; anything less ends in close.
        boolean hasGattCharacteristic = false;
        if (device.connected) {
            Connection connection = device.connection;
            if (connection != null) {
                BluetoothGatt gatt = connection.gatt;
                if (gatt != null && gatt.getService(BleUuids.uuidDefault) != null
                        && connection.gatt.getService(BleUuids.uuidDefault).getCharacteristic(BleUuids.uuidWriteC) != null) {
                    hasGattCharacteristic = true;
                }
            }
        }
        if(!hasGattCharacteristic){//建立连接就能拿到的GattCharacteristic不存在
            d0.warn("SmartBle","hasGattCharacteristic == null");
            close();
            return;
        }
        // Live data turns true before notifications are enabled and before isReady is set.
        connectionLiveData.postValue(true);

        // Both characteristics notify; onNotify logs uuidWriteD and parses everything else.
        this.device.enableNotify(BleUuids.uuidDefault,BleUuids.uuidWriteC);
        this.device.enableNotify(BleUuids.uuidDefault,BleUuids.uuidWriteD);
        //发现service成功后，标志为true
        this.isReady = true;
        for (ScanMarker markerBase : listeners) {
            if (markerBase instanceof ScanEventHandler) {
                ((ScanEventHandler) markerBase).onStart();
            }
        }
    }

    /**
     * Copy-on-write, so callback dispatch loops iterate a snapshot while register and unregister
     * may run concurrently.
     */
    public final Set<ScanMarker> listeners = new CopyOnWriteArraySet<ScanMarker>();

    /**
     * DataWriter given to the protocol: checks device and the GATT service, writes to uuidWrite in
     * uuidDefault, and bridges the result through a Promise to the ResultCallback.
     */
    public IPaceProtocal.DataWriter writeListener = new IPaceProtocal.DataWriter() {

        @Override
        public void write(final String name, int type, byte[] data, final IPaceProtocal.ResultCallback callback) {
            // No Promise is made in this case; the error goes straight to the callback.
            if(device == null){
                callback.onError(new RuntimeException("mDevice is null"));
                return;
            }

            DeviceWriter writer = device.writer;
            String hex = null;
            d0.b("DeviceWriter", "Initiate write - " + ("cmd: " + name + ", value: " + Arrays.toString(data)));
            Promise promise = new Promise<>();
            try {
                // The checks use the writer's own device reference, not the manager's device
                // field.
                if (writer.device == null) {
                    throw new IOException("No device connected.");
                }
                BleDevice target = writer.device;
                UUID service = BleUuids.uuidDefault;
                boolean hasService = false;
                if (target.connected) {
                    Connection connection = target.connection;
                    if (connection != null && connection.gatt != null && connection.gatt.getService(service) != null) {
                        hasService = true;
                    }
                }
                if (!hasService) {
                    throw new IOException("Band service not found.");
                }
                // 数据转成十六进制字符串用于日志
                StringBuilder builder = new StringBuilder();
                // Each byte is masked to 0..255 and padded to two lowercase digits, e.g. bytes
                // {0x0A, -1} give "0aff"; null or empty data leaves hex null.
                if (data != null && data.length > 0) {
                    for (int index = 0; index < data.length; index++) {
                        String part = Integer.toHexString(data[index] & 0xff);
                        if (part.length() < 2) {
                            builder.append(0);
                        }
                        builder.append(part);
                    }
                    hex = builder.toString();
                }
                d0.b("DeviceWriter", "write name: " + name + ", data size " + (data != null ? data.length : 0) + ", data " + hex);
                // The write's outcome reaches the caller only through promise, which is passed
                // here with the writer.
                writer.device.write(BleUuids.uuidDefault, BleUuids.uuidWrite, data, new PromiseWriteCallback(writer, promise), name);
            } catch (IOException e) {
                if (writer.debug) {
                    d0.b("DeviceWriter", e.getMessage());
                }
                // A failed check rejects the promise instead of calling callback directly, so both
                // outcomes go through the subscription below.
                promise.reject(e);
            }
            // onResult always receives null, whatever the promise resolved with.
            promise.future.subscribe(new SuccessHandler() {
                @Override
                public void onSuccess(Object result) {
                    callback.onResult(null);
                }
            }).onError(new ErrorHandler() {
                @Override
                public void onError(Throwable error) {
                    callback.onError(error);
                }
            });
        }
    };

    /**
     * The page number from the protocol is not used; the loop visits ScanCommandHandler listeners
     * but does nothing for them.
     */
    public PageMarker receiveCallback = new PageMarker() {
        @Override
        public void onPage(int page) {
            for (ScanMarker markerBase : listeners) {
                if (markerBase instanceof ScanCommandHandler) {
                    // 命令监听者不处理该回调
                }
            }
        }
    };

    /**
     * volatile because callbacks write it and isConnected reads it without a lock; its values are
     * the three constants below plus 3 from onDisconnecting.
     */
    public volatile int mBleState = STATE_DISCONNECTED;

    /**
     * 当前连接状态：正在连接
     */
    private static final int STATE_CONNECTING = 1;
    /**
     * 当前连接状态：已连接
     */
    private static final int STATE_CONNECTED = 2;
    /**
     * 当前连接状态：未连接
     */
    private static final int STATE_DISCONNECTED = 0;

    /**
     * 本次连接成功前是否处于未连接状态
     */
    public volatile boolean newConnection;

    /** Remembers the bound watch by its address. */
    public static void saveDevice(Context context, BluetoothLeDevice device) {
        // Only the address is kept; getBoundDevice rebuilds the device from it, so other fields of
        // the passed device are lost.
        PrefsUtils.put(context, "bound_device_address", device.getAddress());
    }

    /**
     * Returns null for an unset or cleared address; otherwise a new BluetoothLeDevice on each
     * call, so changes to it such as mScanRecord are not kept.
     */
    public static BluetoothLeDevice getBoundDevice(Context context) {
        String address = (String) PrefsUtils.get(context, "bound_device_address", "");
        return TextUtils.isEmpty(address) ? null
                : new BluetoothLeDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address.toUpperCase()));
    }

    /**
     * Writes an empty string rather than removing the key; getBoundDevice treats that as unbound,
     * so every connect path then reports onError.
     */
    public static void clearBinding(Context context) {
        PrefsUtils.put(context, "bound_device_address", "");
    }

    /**
     * Nested holder, so INSTANCE is created on first getInstance call.
     */
    public static class Holder {
        public static final BleManager INSTANCE = new BleManager();
    }
}
