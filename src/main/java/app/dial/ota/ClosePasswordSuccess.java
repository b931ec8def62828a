/*
 * Success handler for the close-password result in PaceDeviceManager.handleMessage: it commits
 * false to key_need_sync_device_password in sp_health_settings_bohai, then logs.
 */
package app.dial.ota;

import android.util.Log;

import app.common.AppGlobals;
import app.util.PreferenceUtils;
import app.future.SuccessHandler;

public class ClosePasswordSuccess
  implements SuccessHandler
{
  private final PaceDeviceManager manager;
  
  public ClosePasswordSuccess(PaceDeviceManager paramPaceDeviceManager)
  {
    this.manager = paramPaceDeviceManager;
  }
  
  @Override
  public void onSuccess(Object paramObject)
  {
    // With the flag false, later pair-state 4 messages skip the password step, because
    // handleMessage enters it only while this flag reads true.
    PreferenceUtils.putBoolean(AppGlobals.context, "sp_health_settings_bohai", "key_need_sync_device_password", false).commit();
    Log.d("PaceDeviceManager", "\u5173\u95ed\u5bc6\u7801\u6210\u529f");
  }
}
