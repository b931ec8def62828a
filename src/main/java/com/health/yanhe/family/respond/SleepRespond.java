package com.health.yanhe.family.respond;

/**
 * One night of a family member's sleep: minutes per stage, and start and end in seconds.
 */
public class SleepRespond {
    public int wake;
    public int lightSleep;
    public int deepSleep;
    public long startTime;
    public long endTime;
    public long dayTimestamp;

    public int getWake() {
        return wake;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDayTimestamp() {
        return dayTimestamp;
    }
}
