// Stand-in for the watch maker's SDK (com.pacewear, not served): kinds of BLE failure.
package com.pacewear.blecore.common;

public enum BleExceptionType {
    CONNECT_ERR
}
