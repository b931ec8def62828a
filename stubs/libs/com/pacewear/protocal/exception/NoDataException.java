// Stand-in for the watch maker's SDK (com.pacewear, not served): a read found no stored records.
package com.pacewear.protocal.exception;

public class NoDataException extends Exception {
    public NoDataException(String message) {
        super(message);
    }
}
