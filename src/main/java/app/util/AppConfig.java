/*
 * Lazily built single instance, made by a holder class, exposing a volatile initialized flag.
 */
package app.util;

public class AppConfig {
    public volatile boolean initialized;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return InstanceHolder.instance;
    }


    public static class InstanceHolder {
        public static final AppConfig instance = new AppConfig();
    }

}
