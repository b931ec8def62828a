/*
 * Click listener that writes the phone's current time to the watch through
 * PaceDeviceProtocol.writeAllTime. Success goes to onSyncTimeSuccess on BohaiOTAActivity and
 * failure to onConvertFail. A click flagged by MiscUtils.isRapidClick, or a null deviceManager,
 * sends nothing.
 */
package app.dial.ota;

import android.view.View;

import com.health.yanhe.mine.MyWatchActivity;
import com.health.yanhe.mine.ota.BohaiOTAActivity;
import com.pacewear.protocal.IPaceProtocal;

import app.util.MiscUtils;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;

public class OtaSyncClickListener
  implements View.OnClickListener
{
  private final BohaiOTAActivity activity;
  
  public OtaSyncClickListener(BohaiOTAActivity paramBohaiOTAActivity)
  {
    this.activity = paramBohaiOTAActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (MiscUtils.isRapidClick()) {
      return;
    }
    BohaiOTAActivity localBohaiOTAActivity = this.activity;
    if (localBohaiOTAActivity.deviceManager != null)
    {
      long l = System.currentTimeMillis();
      // UTC offset in seconds, passed as writeAllTime's second argument beside the epoch seconds.
      int i = MyWatchActivity.getUtcOffsetSeconds();
      IPaceProtocal protocal = localBohaiOTAActivity.deviceManager.protocol;
      // Milliseconds to whole seconds, with the remainder dropped and the result cast to int:
      // 1700000000123 ms gives 1700000000.
      int seconds = (int)(l / 1000L);
      ((PaceDeviceProtocol)protocal).writeAllTime(0, i, seconds)
              .onError(error -> localBohaiOTAActivity.onConvertFail(error))
              .subscribe((SuccessHandler<Void>) result -> localBohaiOTAActivity.onSyncTimeSuccess(result));
    }
  }
}
