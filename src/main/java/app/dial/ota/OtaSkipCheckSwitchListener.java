/*
 * Stores a switch's checked state through OtaTestConfig.setUseLocal; when set, the presenter's
 * re-update task posts 206 instead of calling startUpdate.
 */
package app.dial.ota;

import android.widget.CompoundButton;

import com.health.yanhe.mine.ota.TestOtaConfigActivity;

import app.util.OtaTestConfig;

public class OtaSkipCheckSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public OtaSkipCheckSwitchListener(TestOtaConfigActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OtaTestConfig.setUseLocal(isChecked);
    }
}
