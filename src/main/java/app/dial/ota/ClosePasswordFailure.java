/*
 * Error handler that only writes a debug log with the throwable under the PaceDeviceManager tag;
 * the manager argument is not kept.
 */
package app.dial.ota;

import android.util.Log;

import app.future.ErrorHandler;

public class ClosePasswordFailure
  implements ErrorHandler
{
  public ClosePasswordFailure(PaceDeviceManager paramPaceDeviceManager) {}

  @Override
  public void onError(Throwable paramThrowable)
  {
    Log.d("PaceDeviceManager", "\u5173\u95ed\u5bc6\u7801\u5931\u8d25 ", paramThrowable);
  }
}
