package com.health.yanhe.calendar.bean;

/**
 * A schedule row of the local calendar database (alertTime and endTimeMill in milliseconds;
 * repeatId lists weekday codes "0" (Sunday) to "6", comma separated).
 */
public class Schedule {
    public String id;
    public String title;
    public String repeatId;
    public int repeatMode;
    public long alertTime;
    public long endTimeMill;
}
