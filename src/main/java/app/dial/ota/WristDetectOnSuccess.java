/*
 * Success handler that only writes a debug log when handleMessage's write of the wrist-detect
 * switch to true succeeds.
 */
package app.dial.ota;

import android.util.Log;

import app.future.SuccessHandler;

public class WristDetectOnSuccess
  implements SuccessHandler
{
  public WristDetectOnSuccess(PaceDeviceManager paramPaceDeviceManager) {}

  @Override
  public void onSuccess(Object paramObject)
  {
    Log.d("PaceDeviceManager", " \u8bbe\u7f6e\u8131\u8155\u68c0\u6d4b true \u6210\u529f ");
  }
}
