/*
 * Stores a switch's checked state through OtaTestConfig.setAutoWifi each time it changes; the
 * activity passed to the constructor is not kept.
 */
package app.dial.ota;

import android.widget.CompoundButton;

import com.health.yanhe.mine.ota.TestOtaConfigActivity;

import app.util.OtaTestConfig;

public class OtaEnableSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public OtaEnableSwitchListener(TestOtaConfigActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OtaTestConfig.setAutoWifi(isChecked);
    }
}
