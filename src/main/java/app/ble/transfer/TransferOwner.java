/*
 * Empty marker; TransferQueue casts its host of this type to MainTransferManager.
 */
package app.ble.transfer;

public interface TransferOwner {
}
