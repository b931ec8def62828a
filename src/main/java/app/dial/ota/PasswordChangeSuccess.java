/*
 * Success handler for the password-write result in PaceDeviceManager.handleMessage: it commits
 * false to key_need_sync_device_password in sp_health_settings_bohai, then logs.
 */
package app.dial.ota;

import android.util.Log;

import app.common.AppGlobals;
import app.util.PreferenceUtils;
import app.future.SuccessHandler;

public class PasswordChangeSuccess
  implements SuccessHandler
{
  private final PaceDeviceManager manager;
  
  public PasswordChangeSuccess(PaceDeviceManager paramPaceDeviceManager)
  {
    this.manager = paramPaceDeviceManager;
  }
  
  @Override
  public void onSuccess(Object paramObject)
  {
    // Once false, pair state 4 no longer resends the password, because handleMessage checks this
    // flag first.
    PreferenceUtils.putBoolean(AppGlobals.context, "sp_health_settings_bohai", "key_need_sync_device_password", false).commit();
    Log.d("PaceDeviceManager", " \u4fee\u6539\u5bc6\u7801\u6210\u529f ");
  }
}
