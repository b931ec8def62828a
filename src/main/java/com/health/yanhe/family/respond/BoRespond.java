package com.health.yanhe.family.respond;

/**
 * One day of a family member's blood oxygen: the day's highest and lowest value.
 */
public class BoRespond {
    public int maxBo;
    public int minBo;
    public long dayTimestamp;

    public int getMaxBo() {
        return maxBo;
    }

    public int getMinBo() {
        return minBo;
    }

    public long getDayTimestamp() {
        return dayTimestamp;
    }
}
