package app.dial.ota;

/**
 * Where firmware packages are kept, one per app.
 */
public class RomPaths {

    public static class InstanceHolder {
        public static final RomPaths INSTANCE = new RomPaths();
    }
}
