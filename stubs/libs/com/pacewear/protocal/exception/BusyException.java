// Stand-in for the watch maker's SDK (com.pacewear, not served): the watch is busy with another
// request.
package com.pacewear.protocal.exception;

public class BusyException extends Exception {
    public BusyException(String message) {
        super(message);
    }
}
