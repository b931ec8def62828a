/*
 * Drives a file transfer to a Bluetooth LE peripheral. When the BluetoothLeService binding
 * connects, onServiceConnected sets up the Bluetooth manager and adapter and calls
 * connectToDevice, and GATT events then reach gattReceiver as broadcasts. When discovery finds
 * both the write and the notify characteristic, state becomes 3 and the listener hears
 * onConnected. Only then does startTransfer post message 15, which configures the
 * BleTransferService and runs its work on a single background thread. Device replies and write
 * results from the receiver are handed to that transfer object, and its progress, success and
 * error reports return through progressCallback and the main-thread handler to statusListener;
 * release and uninit cancel the transfer, unbind and put state back to 1.
 */
package app.ble.transfer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.health.yanhe.bletransfer.BleTransferService;
import com.health.yanhe.bletransfer.BluetoothLeService;
import com.health.yanhe.bletransfer.ITransferService;

import d.z.d0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public abstract class BleTransferHelperImpl implements PipeHelper {

    //region 成员变量

    public Context context;

    /**
     * Receives every outward callback; release sets it to null, after which queued handler
     * messages 12 to 14 reach nobody because of their null checks.
     */
    @Nullable
    public TransferListener statusListener;

    /**
     * Only uninit reads or clears this flag here; when it is false, uninit returns without
     * releasing anything.
     */
    public boolean initialized = false;

    /**
     * Runs on the main looper, so callbacks routed through progressCallback reach the listener on
     * the UI thread. Codes: 12 progress with curSize and maxSize in the bundle, 13 success, 14
     * error with the code in obj, 15 start a transfer.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 13:
                    if (statusListener != null) {
                        statusListener.onSuccess(null);
                    }
                    break;
                case 12:
                    // obj must be a boxed Integer, as progressCallback puts it there; any other
                    // type makes the cast throw.
                    int obj = (Integer) message.obj;
                    Bundle bundle = message.getData();
                    long curSize = bundle.getLong("curSize");
                    long maxSize = bundle.getLong("maxSize");
                    if (statusListener != null) {
                        statusListener.onProgress(obj, curSize, maxSize);
                    }
                    break;
                case 14:
                    if (statusListener != null) {
                        int res = (Integer) message.obj;
                        statusListener.onError(res);
                    }
                    break;
                // Posted only by startTransfer once state is 3, so service and both
                // characteristics are set; transferInfo must also be non-null, or reading filePath
                // throws NullPointerException.
                case 15: {
                    BluetoothLeService leService = service;
                    // The service gets both characteristics: one to write commands and data on,
                    // one whose notifications carry the replies.
                    leService.writeCharacteristic = writeCharacteristic;
                    leService.notifyCharacteristic = readCharacteristic;
                    Log.d(BluetoothLeService.TAG, "setWriteAndNotifyCharacteristic write : "
                            + leService.writeCharacteristic.getUuid()
                            + " read : " + leService.notifyCharacteristic.getUuid());
                    // transferService is cast, so it must hold a BleTransferService.
                    BleTransferService transfer = (BleTransferService) transferService;
                    transfer.fileInfo = transferInfo;
                    transfer.filePath = transferInfo.filePath;
                    // The long size is narrowed to int, so it carries over unchanged only up to
                    // Integer.MAX_VALUE.
                    transfer.fileSize = (int) transferInfo.fileSize;
                    transfer.otaFlags = transferInfo.fileType;
                    transfer.bleService = service;
                    transfer.writeChar = writeCharacteristic;
                    int retries = 0;
                    // Reset for each transfer: fresh semaphores with zero permits mean no reply,
                    // command or cancel signal from an earlier run is counted, and the offset
                    // starts at 0 until a header reply sets it.
                    transfer.cancelled = false;
                    transfer.callback = progressCallback;
                    transfer.responseSemaphore = new Semaphore(0);
                    transfer.cmdSemaphore = new Semaphore(0);
                    transfer.cancelSemaphore = new Semaphore(0);
                    transfer.offset = 0;
                    // This is an assignment inside the condition. It copies extendedMode into
                    // useHeaderMagic and tests it, which gives a retry limit of 5 in extended
                    // mode and 3 otherwise.
                    if (transfer.useHeaderMagic = transfer.extendedMode) {
                        retries = 2;
                    }
                    retries += 3;
                    transfer.retryLimit = retries;
                    // The executor is created once and then reused, so successive transfers queue
                    // on one background thread and run one after another.
                    if (transfer.executor == null) {
                        transfer.executor = Executors.newSingleThreadExecutor();
                    }
                    transfer.executor.execute(transfer.workRunnable);
                    ITransferService.eAmotaStatus status = ITransferService.eAmotaStatus.AMOTA_STATUS_SUCCESS;
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 1 after construction or release, 2 while connecting, 3 once both characteristics are found,
     * 4 after a disconnect, a failed discovery or a close broadcast; startTransfer acts only in
     * state 3.
     */
    public int state = 1;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; connectToDevice, discovery
     * handling and message 15 all dereference it.
     */
    public BluetoothLeService service;

    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;

    public FileInfo transferInfo;

    public boolean serviceBound = false;

    /**
     * Rebuilt on each discovery: one list per GATT service, holding that service's characteristics
     * in the order the stack returns them.
     */
    public ArrayList<ArrayList<BluetoothGattCharacteristic>> characteristicLists;

    /**
     * Turns transfer callbacks into messages 12, 13 and 14 on the main handler, so callers on any
     * thread reach statusListener only through the main looper.
     */
    public TransferObserver progressCallback = new TransferObserver() {
        @Override
        public void onProgress(int progress, long curSize, long maxSize) {
            Log.i("BleTransferHelperImp", "progress = " + progress);
            Message message = Message.obtain();
            message.what = 12;
            Bundle progressBundle = new Bundle();
            progressBundle.putLong("curSize", curSize);
            progressBundle.putLong("maxSize", maxSize);
            message.setData(progressBundle);
            message.obj = progress;
            handler.sendMessage(message);
        }

        @Override
        public void onSuccess(Object content) {
            Log.d("BleTransferHelperImp", "onSuccess");
            Message message = Message.obtain();
            message.what = 13;
            handler.sendMessage(message);
        }

        @Override
        public void onError(int code) {
            Message message = Message.obtain();
            message.what = 14;
            message.obj = code;
            handler.sendMessage(message);
        }
    };
    public Bundle progressBundle = new Bundle();

    public ITransferService transferService = new BleTransferService();

    //endregion

    //region 外部接口

    /**
     * 开始传输
     */
    public void startTransfer(TransferListener listener) {
        Log.d("BleTransferHelperImp", "startTransfer " + state);
        // Without a ready connection the call is silently ignored and the listener is not stored,
        // so no callback follows.
        if (state != 3) {
            return;
        }
        this.statusListener = listener;
        // The transfer setup then runs inside the main handler, not on the caller's thread.
        handler.sendEmptyMessage(15);
    }

    /**
     * 取消上一个传输，释放Service连接
     */
    public void release() {
        // Cancels any running transfer first, then drops the listener so late messages reach
        // nobody.
        if (transferService != null) {
            BleTransferService transfer = (BleTransferService) transferService;
            transfer.setResetting(true);
            transfer.cancel();
        }
        statusListener = null;
        Log.d("BleTransferHelperImp", "unbindService " + serviceBound);
        // serviceBound keeps this from unbinding twice, which unbindService rejects with
        // IllegalArgumentException.
        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
        // Back to state 1, so startTransfer is ignored until a new connection reaches state 3.
        state = 1;
    }

    /**
     * 取消上一个传输，释放Service连接，注销广播
     */
    public void uninit() {
        Log.d("BleTransferHelperImp", "unInit");
        // Makes repeated uninit calls harmless.
        if (!initialized) {
            Log.d("BleTransferHelperImp", "is already unInit");
            return;
        }
        release();
        initialized = false;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(gattReceiver);
    }

    //endregion

    //region 传输代码


    public final void connectToDevice() {
        Log.d("BleTransferHelperImp", "connectToDevice ");
        // State 2 is set before any check, so a failed attempt leaves state 2 while the error goes
        // out as onError(0).
        state = 2;
        MainTransferManager manager = MainTransferManager.getInstance();
        Log.d("MainTransferManagerV2", "getMacAddress: " + manager.macAddress);
        // The device address comes from the shared MainTransferManager instance, not from this
        // helper.
        String mac = manager.macAddress;
        // The service must be bound by now; a null reference makes the next line throw
        // NullPointerException.
        BluetoothLeService leService = this.service;
        boolean connected;
        if (leService.bluetoothAdapter != null && mac != null) {
            // The earlier GATT client is closed first, so it is not left open when bluetoothGatt
            // is replaced below.
            if (leService.bluetoothGatt != null) {
                Log.w(BluetoothLeService.TAG, "mBluetoothGatt!=null close");
                leService.close();
            }
            // A malformed address makes getRemoteDevice throw IllegalArgumentException, which this
            // method does not catch.
            BluetoothDevice remoteDevice = leService.bluetoothAdapter.getRemoteDevice(mac);
            if (remoteDevice != null) {
                connected = true;
                leService.setConnectionState(1);
                // autoConnect is false, so the stack makes a direct connection attempt; results
                // come back through the service's gattCallback.
                leService.bluetoothGatt = remoteDevice.connectGatt(leService, false, leService.gattCallback);
                Log.d(BluetoothLeService.TAG, "Trying to create a new connection.");
            } else {
                Log.w(BluetoothLeService.TAG, "Device not found.  Unable to connect.");
                connected = false;
            }
        } else {
            Log.w(BluetoothLeService.TAG, "BluetoothAdapter not initialized or unspecified address.");
            connected = false;
        }
        // Failures go straight to the listener on the calling thread, not through the handler.
        if (!connected) {
            if (statusListener != null) {
                statusListener.onError(0);
            }
        }
    }

    /**
     * Stores the bound service, makes sure it has a BluetoothManager and an adapter, then
     * connects; the binder cast works only for this process's BluetoothLeService LocalBinder.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            Log.d("BleTransferHelperImp", "onServiceConnected");
            serviceBound = true;
            //通过bindService获取中间人对象
            BluetoothLeService.LocalBinder mLocalBinder = (BluetoothLeService.LocalBinder) binder;
            //获取到中间人对象后，可以伪装成Service调用Service方法
            BluetoothLeService leService = mLocalBinder.getService();
            BleTransferHelperImpl.this.service = leService;
            // The assignments inside the conditions below cache the manager and the adapter on the
            // service, so a later bind reuses them; "bluetooth" is the system service name for
            // BluetoothManager.
            boolean ready = true;
            if (leService.bluetoothManager == null
                    && (leService.bluetoothManager = (BluetoothManager) leService.getSystemService("bluetooth")) == null) {
                Log.e(BluetoothLeService.TAG, "Unable to initialize BluetoothManager.");
                ready = false;
            } else if ((leService.bluetoothAdapter = leService.bluetoothManager.getAdapter()) == null) {
                Log.e(BluetoothLeService.TAG, "Unable to obtain a BluetoothAdapter.");
                ready = false;
            }
            if (ready) {
                connectToDevice();
            } else {
                Log.e("BleTransferHelperImp", "Unable to initialize Bluetooth");
                if (statusListener != null) {
                    statusListener.onError(0);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d("BleTransferHelperImp", "onServiceDisconnected");
            // serviceBound stays true, so release still calls unbindService.
            BleTransferHelperImpl.this.service = null;
        }
    };

    //region Broadcast相关

    public final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatches on the action string; any action not listed here is ignored.
            String action = intent.getAction();
            if ("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                // Connecting alone changes nothing here; state moves to 3 only after service
                // discovery.
                Log.d("BleTransferHelperImp", "mGattUpdateReceiver ACTION_GATT_CONNECTED");
            } else if ("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                Log.d("BleTransferHelperImp", "mGattUpdateReceiver ACTION_GATT_DISCONNECTED");
                // Marks the pipe unusable and cancels any running transfer before the listener
                // hears of the disconnect.
                state = 4;
                ((BleTransferService) transferService).cancel();
                if (statusListener != null) {
                    statusListener.onDisconnected();
                }
            } else if ("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                Log.d("BleTransferHelperImp", "mGattUpdateReceiver ACTION_GATT_SERVICES_DISCOVERED " + this);
                // State 3 is set only after both characteristics are found.
                writeCharacteristic = null;
                readCharacteristic = null;
                // A null GATT client counts as no services at all, which leads to the error branch
                // below.
                BluetoothGatt gatt = service.bluetoothGatt;
                List<BluetoothGattService> mGattService;
                if (gatt == null) {
                    mGattService = null;
                } else {
                    mGattService = gatt.getServices();
                }

                boolean valid;

                if (mGattService != null) {

                    // Name and UUID maps are built for each service and characteristic, with an
                    // empty name for any UUID missing from GattUuids.deviceNames.
                    List<HashMap<String, String>> gattServiceData = new ArrayList<>();
                    List<List<HashMap<String, String>>> gattCharacteristicData = new ArrayList<>();
                    characteristicLists = new ArrayList<>();

                    String uuid;
                    for (BluetoothGattService gattService : mGattService) {
                        HashMap<String, String> currentServiceData = new HashMap<>();
                        uuid = gattService.getUuid().toString();
                        String name = GattUuids.deviceNames.get(uuid);
                        currentServiceData.put("NAME", name==null?"":name);
                        currentServiceData.put("UUID", uuid);
                        gattServiceData.add(currentServiceData);
                        Log.i("BleTransferHelperImp.msmith", "currentServiceData = " + currentServiceData.toString());

                        // Service UUIDs are compared with case, characteristic UUIDs below ignore
                        // case; the service match only logs.
                        if(uuid.equals(GattUuids.otaServiceUuid)){
                            Log.i("BleTransferHelperImp.msmith", "Ambiq OTA Service found");
                        }

                        List<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<>();
                        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                        ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<>();

                        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                            charas.add(gattCharacteristic);
                            HashMap<String, String> currentCharaData = new HashMap<>();
                            uuid = gattCharacteristic.getUuid().toString();
                            name = GattUuids.deviceNames.get(uuid);
                            currentCharaData.put("NAME", name==null?"":name);
                            currentCharaData.put("UUID", uuid);
                            gattCharacteristicGroupData.add(currentCharaData);
                            Log.i("BleTransferHelperImp.msmith", "currentCharaData uuid= " + uuid);
                            Log.i("BleTransferHelperImp.msmith", "currentCharaData = " + currentCharaData.toString());

                            // Matches in any service: if several services hold these UUIDs, the
                            // last one seen wins.
                            if(uuid.equalsIgnoreCase(GattUuids.otaRxUuid)){
                                Log.i("BleTransferHelperImp.msmith", "Ambiq OTA RX Characteristic found");
                                writeCharacteristic = gattCharacteristic;
                            }else if(uuid.equalsIgnoreCase(GattUuids.otaTxUuid)){
                                Log.i("BleTransferHelperImp.msmith", "Ambiq OTA TX Characteristic found");
                                readCharacteristic = gattCharacteristic;
                            }

                        }
                        characteristicLists.add(charas);
                        gattCharacteristicData.add(gattCharacteristicGroupData);
                    }
                    // Notifications are enabled as soon as the notify characteristic exists, even
                    // if the write one is missing.
                    BluetoothGattCharacteristic notifyCharacteristic = readCharacteristic;
                    if(notifyCharacteristic != null) {
                        BluetoothLeService leService = service;
                        UUID configUuid = UUID.fromString(GattUuids.clientConfigUuid);
                        if (leService.bluetoothAdapter != null) {
                            BluetoothGatt leGatt = leService.bluetoothGatt;
                            if (leGatt != null) {
                                // setCharacteristicNotification only enables delivery on this
                                // side; the peripheral starts notifying once the client
                                // configuration descriptor holds ENABLE_NOTIFICATION_VALUE. The
                                // characteristic must carry that descriptor, since a null from
                                // getDescriptor would throw at setValue.
                                leGatt.setCharacteristicNotification(notifyCharacteristic, true);
                                BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(configUuid);
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                // The descriptor write is asynchronous; written only tells whether
                                // it was started.
                                boolean written = leService.bluetoothGatt.writeDescriptor(descriptor);
                                Log.d(BluetoothLeService.TAG, "setCharacteristicNotification " + written);
                            } else {
                                Log.w(BluetoothLeService.TAG, "BluetoothAdapter not initialized");
                            }
                        } else {
                            Log.w(BluetoothLeService.TAG, "BluetoothAdapter not initialized");
                        }
                    }

                    // Both must be found; either one alone fails with error 1013.
                    valid = writeCharacteristic != null && readCharacteristic != null;
                } else {
                    valid = false;
                }

                if (valid) {
                    state = 3;
                    if (statusListener != null) {
                        statusListener.onConnected();
                    }
                } else {
                    // Not usable: leave the connecting state so connectPipe reconnects on a retry.
                    state = 4;
                    if (statusListener != null) {
                        statusListener.onError(1013);
                    }
                }
            } else if ("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                byte[] response = intent.getByteArrayExtra("com.tencent.tws.gdevicemanager.bluetooth.le.EXTRA_DATA");
                // Anything shorter than 4 bytes is dropped before the command and status bytes are
                // read.
                if (response == null || response.length < 4) {
                    Log.e("BleTransferService", "got malformed response, length = "
                            + (response == null ? -1 : response.length));
                    return;
                }
                Log.e("jdoetest", "ACTION_DATA_AVAILABLE = " + d0.a(response));
                BleTransferService transfer = (BleTransferService) transferService;
                // Response layout: [2] command, [3] status, [4..7] file offset (little endian)
                BleTransferService.eAmotaCommand command;
                // Bytes 1 to 8 map to the commands; any other value becomes PACE_CMD_UNKNOWN.
                switch (response[2] & 0xff) {
                    case 1:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_HEADER;
                        break;
                    case 2:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_FW_DATA;
                        break;
                    case 3:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_FW_DATA_FINISH;
                        break;
                    case 4:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_FW_VERIFY;
                        break;
                    case 5:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_FW_RESET;
                        break;
                    case 6:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_FW_CANCEL;
                        break;
                    case 7:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_INSTALL_PROGRESS;
                        break;
                    case 8:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_INSTALL_FINISH;
                        break;
                    default:
                        command = BleTransferService.eAmotaCommand.PACE_CMD_UNKNOWN;
                        break;
                }
                if (command == BleTransferService.eAmotaCommand.PACE_CMD_UNKNOWN) {
                    Log.e("BleTransferService", "got unknown response" + transfer.toHexString(response));
                } else if ((response[3] & 0xff) != 0) {
                    int errorCode = response[3] & 0xff;
                    Log.e("BleTransferService", "error occurred, response = " + transfer.toHexString(response));
                    transfer.notifyError(errorCode, false);
                } else {
                    // The switch is on the enum's ordinal, not the raw byte, so these case labels
                    // depend on the declaration order of eAmotaCommand.
                    switch (command.ordinal()) {
                        case 1:
                            // The header reply needs 8 bytes to hold the offset.
                            if (response.length < 8) {
                                Log.e("BleTransferService",
                                        "got malformed PACE_CMD_HEADER response" + transfer.toHexString(response));
                                return;
                            }
                            // Little endian: bytes 00 10 00 00 give 0 + (0x10 << 8) = 4096; a top
                            // byte of 0x80 or more gives a negative int.
                            transfer.offset = (response[4] & 0xff) + ((response[5] & 0xff) << 8)
                                    + ((response[6] & 0xff) << 16) + ((response[7] & 0xff) << 24);
                            Log.i("BleTransferService",
                                    "get PACE_CMD_HEADER response, mFileOffset = " + transfer.offset);
                            // The offset is stored before notifyResponse, so it is already in
                            // place when the transfer is notified.
                            transfer.notifyResponse();
                            return;
                        case 2:
                            Log.i("BleTransferService", "get PACE_CMD_FW_DATA response");
                            transfer.notifyResponse();
                            return;
                        case 3:
                            Log.i("BleTransferService", "PACE_CMD_FW_DATA_FINISH response");
                            transfer.notifyResponse();
                            return;
                        case 4:
                            Log.i("BleTransferService", "get PACE_CMD_FW_VERIFY response");
                            transfer.notifyResponse();
                            return;
                        case 5:
                            Log.i("BleTransferService", "get PACE_CMD_FW_RESET response");
                            transfer.notifyResponse();
                            return;
                        case 6: {
                            Log.i("BleTransferService", "get PACE_CMD_FW_CANCEL response");
                            // Cancel replies signal cancelSemaphore rather than calling
                            // notifyResponse; the null check skips the release when no semaphore
                            // is set.
                            Semaphore cancelSemaphore = transfer.cancelSemaphore;
                            if (cancelSemaphore != null) {
                                cancelSemaphore.release();
                            }
                            return;
                        }
                        case 7:
                            // Install progress replies are ignored.
                            return;
                        case 8: {
                            // After message 15 this callback is progressCallback, so success
                            // reaches statusListener as handler message 13.
                            TransferObserver observer = transfer.callback;
                            if (observer != null) {
                                observer.onSuccess(null);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    Log.i("BleTransferService", "get response from unknown command");
                }
            } else if ("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_WRITE_RESULT".equals(action)) {
                // The status is read from an int extra keyed by the action string itself; -1 when
                // absent, which counts as a failure.
                int status = intent.getIntExtra(action, -1);
                // Each successful write releases one permit on responseSemaphore; a failed write
                // is only logged and releases none.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Semaphore writeSemaphore = ((BleTransferService) transferService).responseSemaphore;
                    if (writeSemaphore != null) {
                        writeSemaphore.release();
                    }
                } else {
                    Log.e("BleTransferHelperImp", "GATT write failed error = " + status);
                }
            } else if ("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_CLOSE".equals(action)) {
                // A closed GATT client also leaves state 4, so startTransfer is refused.
                state = 4;
            }
        }
    };

    //endregion

    //endregion

}
