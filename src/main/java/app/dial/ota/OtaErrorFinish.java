/*
 * Error handler that ends the OTA screen on any failure: it clears the activity's binding,
 * dismisses its dialog and finishes it. OtaResponseObserver attaches it to bindDevice.
 */
package app.dial.ota;

import com.health.yanhe.mine.ota.BohaiOTAActivity;

import app.future.ErrorHandler;

public class OtaErrorFinish
  implements ErrorHandler
{
  private final BohaiOTAActivity activity;
  
  public OtaErrorFinish(BohaiOTAActivity paramBohaiOTAActivity)
  {
    this.activity = paramBohaiOTAActivity;
  }
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    BohaiOTAActivity.clearBinding(this.activity);
    this.activity.dismissDialog();
    this.activity.finish();
  }
}
