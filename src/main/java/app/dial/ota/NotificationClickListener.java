package app.dial.ota;

import android.content.Intent;
import android.view.View;

import com.health.yanhe.mine.NotificationMangerActivity;
import com.health.yanhe.mine.ota.BohaiOTAActivity;

import app.util.WatchNotificationUtils;

/**
 * Opens the notification manager screen.
 */
public class NotificationClickListener
  implements View.OnClickListener
{
  private final BohaiOTAActivity activity;
  
  public NotificationClickListener(BohaiOTAActivity paramBohaiOTAActivity)
  {
    this.activity = paramBohaiOTAActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Without notification access, this click only requests it. The screen opens on a later click
    // once access is granted, after ensureListening has run.
    if (!WatchNotificationUtils.isEnabled(this.activity))
    {
      WatchNotificationUtils.openSettings(this.activity);
      return;
    }
    WatchNotificationUtils.ensureListening(this.activity);
    Intent intent = new Intent(this.activity, NotificationMangerActivity.class);
    this.activity.startActivity(intent);
  }
}
