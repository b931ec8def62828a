/*
 * Checked-state listener for a test-settings switch that writes each toggle straight through to
 * OtaTestConfig as the custom sedentary-time flag.
 */
package app.dial.ota;

import android.widget.CompoundButton;

import com.health.yanhe.mine.ota.TestOtaConfigActivity;

import app.util.OtaTestConfig;

public class TestOtaSwitchTwoListener implements CompoundButton.OnCheckedChangeListener {
    public TestOtaSwitchTwoListener(TestOtaConfigActivity testOtaConfigActivity) {
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        OtaTestConfig.setUseCustomSedentaryTime(z);
    }
}
