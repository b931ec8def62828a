/*
 * Error handler that writes a debug log with the throwable under the PaceDeviceManager tag;
 * handleMessage attaches it to the password-write result.
 */
package app.dial.ota;

import android.util.Log;

import app.future.ErrorHandler;

public class PasswordChangeFailure
  implements ErrorHandler
{
  public PasswordChangeFailure(PaceDeviceManager paramPaceDeviceManager) {}

  @Override
  public void onError(Throwable paramThrowable)
  {
    Log.d("PaceDeviceManager", " \u4fee\u6539\u5bc6\u7801\u5931\u8d25 ", paramThrowable);
  }
}
