/*
 * Copies a switch's checked state into OtaTestConfig.setReUpdate, which tryReUpdate reads before
 * scheduling another upgrade; the activity argument is not kept.
 */
package app.dial.ota;

import android.widget.CompoundButton;

import com.health.yanhe.mine.ota.TestOtaConfigActivity;

import app.util.OtaTestConfig;

public class OtaDebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public OtaDebugSwitchListener(TestOtaConfigActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OtaTestConfig.setReUpdate(isChecked);
    }
}
