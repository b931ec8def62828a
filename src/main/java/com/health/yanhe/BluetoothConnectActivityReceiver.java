/*
 * Filters Bluetooth pairing and bond-state broadcasts to devices whose name passes
 * DataSyncUtils.isValidDeviceName, logs them, and resets the static abortBroadcast flag when
 * bonding starts.
 */
package com.health.yanhe;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.DataSyncUtils;
import app.util.MiscUtils;

/**
 * Logs pairing requests and bond state changes of supported Bluetooth devices.
 */
public class BluetoothConnectActivityReceiver extends BroadcastReceiver {

  public static final String logTag = BluetoothConnectActivityReceiver.class.getSimpleName();
  /**
   * Shared across receiver instances; it is only set to false here and otherwise only logged.
   */
  public static boolean abortBroadcast;

  @Override
  public void onReceive(Context context, Intent intent) {

    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

    // Devices without a name are dropped first, so isValidDeviceName never receives null.
    if (null == device.getName() || !DataSyncUtils.isValidDeviceName(device.getName())) {
      return;
    }
    if (intent.getAction().equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
      Log.d(logTag, "abortBroadcast ="+abortBroadcast);
    }
    if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
      int status = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0);
      Log.d(logTag, "status =" + status);
      // 10, 11 and 12 are Android's bond-none, bonding and bonded states; a missing extra reads as
      // 0 and falls to default.
      switch (status) {
        case 11://正在配对
          // A rapid repeat returns early and leaves abortBroadcast unchanged.
          if (MiscUtils.isRapidTap()) {
            return;
          }
          abortBroadcast = false;
          try {
            Log.d(logTag, "cancelBondProcess=" + abortBroadcast);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 12://配对结束
          break;
        case 10://取消配对
          break;
        default:
          break;
      }
    }
  }
}
