package com.health.yanhe.family.respond;

/**
 * One day of a family member's blood pressure: the range of the high and low pressure, their
 * averages (higth, low) and the average pulse.
 */
public class BpRespond {
    public int maxHigh;
    public int minHigh;
    public int maxLow;
    public int minLow;
    public int higth;
    public int low;
    public int hr;
    public long dayTimestamp;

    public int getMaxHigh() {
        return maxHigh;
    }

    public int getMinHigh() {
        return minHigh;
    }

    public int getMaxLow() {
        return maxLow;
    }

    public int getMinLow() {
        return minLow;
    }

    public int getHigth() {
        return higth;
    }

    public int getLow() {
        return low;
    }

    public int getHr() {
        return hr;
    }

    public long getDayTimestamp() {
        return dayTimestamp;
    }
}
