/*
 * Declares no methods; MainTransferManager casts each instance to BleTransferHelperImpl.
 */
package app.ble.transfer;

public interface PipeHelper {
}
