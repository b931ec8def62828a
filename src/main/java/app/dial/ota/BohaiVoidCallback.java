/*
 * Success handler for void results that ignores both the activity it is given and the result.
 */
package app.dial.ota;

import com.health.yanhe.mine.ota.BohaiOTAActivity;

import app.future.SuccessHandler;

public class BohaiVoidCallback implements SuccessHandler<Void> {

    public BohaiVoidCallback(BohaiOTAActivity activity){
    }

    @Override
    public void onSuccess(Void result) {
    }
}
