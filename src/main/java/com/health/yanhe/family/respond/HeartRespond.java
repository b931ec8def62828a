package com.health.yanhe.family.respond;

/**
 * One day of a family member's heart rate: the day's highest and lowest value.
 */
public class HeartRespond {
    public int maxHr;
    public int minHr;
    public long dayTimestamp;

    public int getMaxHr() {
        return maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public long getDayTimestamp() {
        return dayTimestamp;
    }
}
