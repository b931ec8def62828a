package app.ble.core.connect;

/**
 * Type of the objects that wait for a write to the watch.
 */
public interface WriteCallback {
}
