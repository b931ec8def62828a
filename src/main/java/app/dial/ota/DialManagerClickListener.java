/*
 * Click listener for BohaiOTAActivity that opens DialManagerActivity, unless
 * MiscUtils.isRapidClick flags the click.
 */
package app.dial.ota;

import android.content.Intent;
import android.view.View;

import com.health.yanhe.mine.ota.BohaiOTAActivity;
import com.health.yanhe.mine.store.DialManagerActivity;

import app.util.MiscUtils;

public class DialManagerClickListener
  implements View.OnClickListener
{
  private final BohaiOTAActivity activity;
  
  public DialManagerClickListener(BohaiOTAActivity paramBohaiOTAActivity)
  {
    this.activity = paramBohaiOTAActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Returns before any Intent is built, so a click flagged as rapid starts nothing.
    if (MiscUtils.isRapidClick()) {
      return;
    }
    Intent intent = new Intent(this.activity, DialManagerActivity.class);
    this.activity.startActivity(intent);
  }
}
