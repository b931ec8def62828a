/*
 * Error handler for BohaiOTAActivity whose onError constructs an Event named FETCH_VERSION_FAIL,
 * whichever throwable arrives.
 */
package app.dial.ota;

import com.health.yanhe.mine.ota.BohaiOTAActivity;
import com.health.yanhe.module.request.Event;

import app.future.ErrorHandler;

public class VersionFetchFailure
  implements ErrorHandler
{
  private final BohaiOTAActivity activity;
  
  public VersionFetchFailure(BohaiOTAActivity paramBohaiOTAActivity)
  {
    this.activity = paramBohaiOTAActivity;
  }
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    new Event("FETCH_VERSION_FAIL");
  }
}
