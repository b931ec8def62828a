package app.ble.transfer;

/**
 * Marker interface that declares no methods.
 */
public interface TransferObserver {
}
