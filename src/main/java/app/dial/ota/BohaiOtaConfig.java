package app.dial.ota;

/**
 * Settings of the firmware update, one per app.
 */
public class BohaiOtaConfig {

    public static class InstanceHolder {
        public static final BohaiOtaConfig instance = new BohaiOtaConfig();
    }
}
