/*
 * Error handler that writes a debug log with the throwable; handleMessage attaches it when the
 * wrist-detect switch is written true.
 */
package app.dial.ota;

import android.util.Log;

import app.future.ErrorHandler;

public class WristDetectOnFailure
  implements ErrorHandler
{
  public WristDetectOnFailure(PaceDeviceManager paramPaceDeviceManager) {}

  @Override
  public void onError(Throwable paramThrowable)
  {
    Log.d("PaceDeviceManager", " \u8bbe\u7f6e\u8131\u8155\u68c0\u6d4b true \u5931\u8d25 ", paramThrowable);
  }
}
