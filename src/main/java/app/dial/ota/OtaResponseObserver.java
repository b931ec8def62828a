/*
 * Observer for a network response delivered to BohaiOTAActivity. A successful response either
 * closes the screen at once, when no device name is stored or BLE is down, or sends bindDevice(0)
 * to the watch and routes the result to onUnbindSuccess or OtaErrorFinish. Failed responses and
 * transport errors dismiss the dialog.
 */
package app.dial.ota;

import com.health.yanhe.mine.ota.BohaiOTAActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import ble.BleManager;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.core.PrefsUtils;
import g.c.a.a.a;

public class OtaResponseObserver
  extends ResponseObserver
{
  private final BohaiOTAActivity activity;
  
  public OtaResponseObserver(BohaiOTAActivity paramBohaiOTAActivity)
  {
    this.activity = paramBohaiOTAActivity;
  }
  
  @Override
  public void onSuccess(Object paramObject)
  {
    paramObject = (BasicResponse)paramObject;
    if (((BasicResponse)paramObject).isSuccess())
    {
      // Nothing can be sent without a stored device name and a live BLE link, so the screen is
      // torn down in the same order OtaErrorFinish uses.
      if ((!PrefsUtils.hasDeviceName()) || (!BleManager.getInstance().isConnected()))
      {
        BohaiOTAActivity.clearBinding(this.activity);
        this.activity.dismissDialog();
        this.activity.finish();
        return;
      }
      BleManager bleManager = this.activity.deviceManager;
      // When deviceManager is null, nothing further happens for this response.
      if (bleManager != null) {
        ((PaceDeviceProtocol)bleManager.protocol).bindDevice(0).onError(new OtaErrorFinish(this.activity))
                .subscribe((SuccessHandler<Void>) result -> this.activity.onUnbindSuccess(result));
      }
      return;
    }
    if (((BasicResponse)paramObject).iserr())
    {
      this.activity.dismissDialog();
      a.a((BasicResponse)paramObject, this.activity.getApplicationContext(), 0);
      return;
    }
    // Code 401 only dismisses the dialog. Any other unsuccessful code for which iserr is false
    // gets no action here.
    if (((BasicResponse)paramObject).getCode().equals("401"))
    {
      this.activity.dismissDialog();
      return;
    }
  }
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    // The dialog is dismissed before the parent's handling runs, so it closes even if that
    // handling throws.
    this.activity.dismissDialog();
    super.onError(paramThrowable);
  }
}
