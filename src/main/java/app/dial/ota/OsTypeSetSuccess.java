/*
 * Success handler for the write_os_type request sent from PaceDeviceManager.handleMessage; it only
 * writes a debug log line.
 */
package app.dial.ota;

import android.util.Log;

import app.future.SuccessHandler;

public class OsTypeSetSuccess
  implements SuccessHandler
{
  public OsTypeSetSuccess(PaceDeviceManager paramPaceDeviceManager) {}

  @Override
  public void onSuccess(Object paramObject)
  {
    Log.d("PaceDeviceManager", "\u6210\u529f\u8bbe\u7f6eOS\u7c7b\u578b");
  }
}
