/*
 * Concrete subclass that adds nothing, so the abstract BleTransferHelperImpl can be instantiated.
 */
package app.ble.transfer;

public class BleTransferHelperCompat extends BleTransferHelperImpl {


}
