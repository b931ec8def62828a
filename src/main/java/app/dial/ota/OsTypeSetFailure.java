/*
 * Error handler that writes a debug log with the throwable under the PaceDeviceManager tag;
 * handleMessage attaches it to the write_os_type request.
 */
package app.dial.ota;

import android.util.Log;

import app.future.ErrorHandler;

public class OsTypeSetFailure
  implements ErrorHandler
{
  public OsTypeSetFailure(PaceDeviceManager paramPaceDeviceManager) {}

  @Override
  public void onError(Throwable paramThrowable)
  {
    Log.d("PaceDeviceManager", "\u8bbe\u7f6eOS\u7c7b\u578b\u5931\u8d25 ", paramThrowable);
  }
}
