/*
 * Holder for a failed connection's GATT status, with a default description and CONNECT_ERR type
 * that callers may overwrite because every field is public.
 */
package ble.exception;

import com.pacewear.blecore.common.BleExceptionType;

public class ConnectException2 {
    public String description = "Connect Exception Occurred! ";
    public BleExceptionType errorType = BleExceptionType.CONNECT_ERR;
    public int gattStatus;

    public ConnectException2(int gattStatus) {
        this.gattStatus = gattStatus;
    }

    @Override
    public String toString() {
        // For gattStatus 8 the text begins ConnectException{gattStatus=8}, followed by a
        // BleException block with errorType's string form and the description.
        return "ConnectException{gattStatus=" + this.gattStatus + "} " + "BleException{mCode=" + this.errorType + ", mDescription='" + this.description + "'}";
    }
}
