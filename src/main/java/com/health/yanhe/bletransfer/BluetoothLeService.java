/*
 * Runs an Android foreground service that holds one GATT connection and republishes its events as
 * in-app local broadcasts. gattCallback drives the flow. On connect it waits two seconds, then
 * starts service discovery under a 30-second watchdog (disconnectRunnable) that disconnects and
 * closes if discovery never reports back. On disconnect it refreshes the device cache and closes.
 * Reads, notifications and write results become intents through broadcastCharacteristic and
 * broadcastIntent. Clients bind through LocalBinder; bluetoothGatt and the two characteristic
 * fields are public, and this class only reads or clears them.
 */
package com.health.yanhe.bletransfer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.health.yanhe.doctor.R;

import app.ble.transfer.GattUuids;
import app.ble.transfer.MainTransferManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothLeService extends Service {
    public static final String TAG = BluetoothLeService.class.getSimpleName();

    static {
        // Parses the GATT UUID strings once when the class is loaded.
        UUID.fromString(GattUuids.heartRateUuid);
        UUID.fromString(GattUuids.otaTxUuid);
    }

    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Current connection handle. close() releases it and sets it to null, and both posted
     * runnables check it before use.
     */
    public BluetoothGatt bluetoothGatt;
    /**
     * Its UUID is read on every write callback, so it must be non-null before any write completes.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Its UUID is read on every characteristic-changed callback, so it must be non-null before
     * notifications arrive.
     */
    public BluetoothGattCharacteristic notifyCharacteristic;


    /**
     * These are local broadcast actions, so receivers must register through LocalBroadcastManager
     * to see them.
     */
    public final static String BLE_ACTION_GATT_CONNECTED =
            "com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String BLE_ACTION_GATT_DISCONNECTED =
            "com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String BLE_ACTION_GATT_SERVICES_DISCOVERED =
            "com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String BLE_ACTION_DATA_AVAILABLE =
            "com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String BLE_ACTION_WRITE_RESULT =
            "com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_WRITE_RESULT";


    /**
     * Sent by close() just before the handle is released, and only when a handle exists.
     */
    public final static String BLE_ACTION_GATT_CLOSE =
            "com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_CLOSE";


    /**
     * Key for the characteristic's raw bytes; broadcastCharacteristic leaves it out when the value
     * is null or empty.
     */
    public final static String BLE_EXTRA_DATA =
            "com.tencent.tws.gdevicemanager.bluetooth.le.EXTRA_DATA";

    /**
     * Extra key for the int GATT status in write-result intents; its text equals the write-result
     * action string.
     */
    public final static String BLE_STATUS =
            "com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_WRITE_RESULT";

    /**
     * GATT callbacks set the state through this; the delayed discovery task reads mConnectionState
     * to cancel itself after a disconnect.
     */
    public final synchronized void setConnectionState(int mConnectionState) {
        this.mConnectionState = mConnectionState;
    }

    public int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * Created on the thread that constructs the service (the main thread), so posted work runs
     * there instead of on the GATT callback thread.
     */
    public Handler handler = new Handler();
    /**
     * Watchdog for service discovery. onServicesDiscovered and close() cancel it; if it fires, it
     * disconnects when a handle exists and calls close() in every case.
     */
    public Runnable disconnectRunnable = new Runnable() {
        @Override
        public void run() {
            BluetoothGatt gatt;
            if (bluetoothAdapter != null && (gatt = bluetoothGatt) != null) {
                gatt.disconnect();
            } else {
                Log.w(TAG, "BluetoothAdapter not initialized");
            }
            close();
        }
    };

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Only CONNECTED and DISCONNECTED are acted on; intermediate states are just logged.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            Log.i(TAG,
                    "onConnectionStateChange state "
                            + status
                            + " newState : " + newState
                            + "  thread id " + Thread.currentThread().getId());
            if (newState == BluetoothProfile.STATE_CONNECTED) {

                setConnectionState(BluetoothProfile.STATE_CONNECTED);
                broadcastAction(BLE_ACTION_GATT_CONNECTED);
                Log.i(TAG, "Connected to GATT server.");
                // Discovery is deferred by 2000 ms, so the task re-checks both the state and the
                // handle, since a disconnect or close may happen in between.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
                            //the state has changed ti disconnected,Stop Discovery the Services
                            Log.i(TAG, "mConnectionState!=STATE_CONNECTED discovery cancel " + mConnectionState);
                            return;
                        }
                        if (bluetoothGatt == null) {
                            Log.i(TAG, "mBluetoothGatt==null ");
                            return;
                        }
                        // Removing first keeps at most one watchdog pending; it is then armed for
                        // 30 * 1000 = 30000 ms.
                        handler.removeCallbacks(disconnectRunnable);
                        handler.postDelayed(disconnectRunnable, 30 * 1000);
                        // Attempts to discover services after successful connection.
                        boolean result = bluetoothGatt.discoverServices();
                        Log.i(TAG, "Attempting to start service discovery:" + result);
                    }
                }, 2000);

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The state is set before anything else so a discovery task still pending sees
                // DISCONNECTED and returns.
                setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                Log.i(TAG, "Disconnected from GATT server.");
                broadcastAction(BLE_ACTION_GATT_DISCONNECTED);

                // Cache refresh and close are posted to the handler; refresh uses the callback's
                // gatt because close() has not run yet at this point.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshDeviceCache(gatt);
                        BluetoothLeService.this.close();
                    }
                });
            }
        }

        // Any result cancels the watchdog, so a failed discovery leaves the connection open and is
        // only logged.
        @Override
        // New services discovered
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.i(TAG, "onServicesDiscovered : " + status);
            handler.removeCallbacks(disconnectRunnable);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastAction(BLE_ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
            }

        }


        // Only successful reads are broadcast, under the same action that notifications use.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastCharacteristic(BLE_ACTION_DATA_AVAILABLE, characteristic);

            }
        }

        // Every completion on the write characteristic is reported with its status, failures
        // included; completions on other characteristics are only logged.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic.getUuid().equals(writeCharacteristic.getUuid())) {
                final Intent intent = new Intent(BLE_ACTION_WRITE_RESULT);
                intent.putExtra(BLE_STATUS, status);
                broadcastIntent(intent);
            } else {
                Log.d(TAG, "uuid not match");
            }

        }

        // Only notifications from notifyCharacteristic are forwarded as data broadcasts.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            if (characteristic.getUuid().equals(notifyCharacteristic.getUuid())) {
                broadcastCharacteristic(BLE_ACTION_DATA_AVAILABLE, characteristic);
            } else {
                Log.d(TAG, "uuid not match");
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.i(TAG, "onDescriptorWrite " + status);
        }
    };

    /**
     * getService hands back the service object itself, so binding works only within the same
     * process.
     */
    public final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * Enters the foreground with id 1. Up to API 25 it uses an empty Notification. From API 26 it
     * uses a low-importance channel, and MainTransferManager's fileType picks the text: 2 selects
     * the dial-transfer string, any other value the OTA string.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            startForeground(1, new Notification());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = " com.health.yanhe.bletransfer";
            String channelName = "exampleota";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            service.createNotificationChannel(channel);
            String str = getResources().getString(R.string.ota_update);
            if (MainTransferManager.getInstance().fileType == 2) {
                str = getString(R.string.dial_tranfer);
            }
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channelId);
            notification.setContentTitle(getResources().getString(R.string.app_name));
            notification.setContentText(str);
            notification.setWhen(System.currentTimeMillis());
            notification.setSmallIcon(R.mipmap.notification_small_icon);
            notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            Notification notification1 = notification.build();
            startForeground(1, notification1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

    }

    /**
     * When the last client unbinds, an open connection has its cache refreshed and is closed.
     * Returning super's result (false by default) means onRebind is not requested later.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind");
        if (bluetoothGatt != null) {
            refreshDeviceCache(bluetoothGatt);
            close();
        }
        return super.onUnbind(intent);
    }



    private void broadcastAction(final String action) {
        final Intent intent = new Intent(action);
        broadcastIntent(intent);
    }

    /**
     * All events go through LocalBroadcastManager, so they never leave this app's process.
     */
    public final void broadcastIntent(final Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The intent is sent even with no payload; a null or zero-length value just leaves out
     * BLE_EXTRA_DATA.
     */
    private void broadcastCharacteristic(final String action,
                                         final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);

        final byte[] data = characteristic.getValue();

        if (data != null && data.length > 0) {
            intent.putExtra(BLE_EXTRA_DATA, data);
        }
        broadcastIntent(intent);
    }

    /**
     * Can be called repeatedly. The watchdog is always cancelled, but the close broadcast and
     * gatt.close() happen only while a handle exists, and nulling it makes later calls return
     * early.
     */
    public void close() {
        Log.d(TAG, "close");
        handler.removeCallbacks(disconnectRunnable);
        if (bluetoothGatt == null) {
            return;
        }
        broadcastAction(BLE_ACTION_GATT_CLOSE);

        bluetoothGatt.close();
        bluetoothGatt = null;
    }

    /**
     * Invokes BluetoothGatt's hidden refresh() by reflection, and only for unbonded devices, so
     * bonded devices keep their cache. A null gatt, a bonded device or any reflection failure
     * yields false, and failures are logged.
     */
    public static boolean refreshDeviceCache(BluetoothGatt gatt) {
        boolean result = false;
        if (gatt != null && gatt.getDevice().getBondState() == BluetoothDevice.BOND_NONE) {
            try {
                Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    result = (Boolean) refresh.invoke(gatt);
                }
            } catch (Exception e) {
                Log.d(TAG, "An exception occurred while refreshing device", e);
            }
        }
        Log.d(TAG, "Refreshing result: " + result);
        return result;
    }
}
