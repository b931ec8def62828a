/*
 * Click listener that asks BohaiOTAActivity to show its unbind dialog, once MiscUtils.isRapidClick
 * has let the click through.
 */
package app.dial.ota;

import android.view.View;

import com.health.yanhe.mine.ota.BohaiOTAActivity;

import app.util.MiscUtils;

public class OtaActionClickListener
  implements View.OnClickListener
{
  private final BohaiOTAActivity activity;
  
  public OtaActionClickListener(BohaiOTAActivity paramBohaiOTAActivity)
  {
    this.activity = paramBohaiOTAActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (MiscUtils.isRapidClick()) {
      return;
    }
    BohaiOTAActivity.showUnbindDialog(this.activity);
  }
}
