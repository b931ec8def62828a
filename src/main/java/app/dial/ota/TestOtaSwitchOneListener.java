/*
 * Checked-state listener for a test-settings switch that writes each toggle straight through to
 * OtaTestConfig as the OTA cancel-command flag.
 */
package app.dial.ota;

import android.widget.CompoundButton;

import com.health.yanhe.mine.ota.TestOtaConfigActivity;

import app.util.OtaTestConfig;

public class TestOtaSwitchOneListener implements CompoundButton.OnCheckedChangeListener {
    public TestOtaSwitchOneListener(TestOtaConfigActivity testOtaConfigActivity) {
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        OtaTestConfig.setOtaCancelCmd(z);
    }
}
