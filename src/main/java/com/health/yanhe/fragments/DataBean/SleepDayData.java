/*
 * Holds one day's sleep summary: deep, light and awake amounts, a total, a quality score, start
 * and end times, the owning user and a type. All values are plain fields with getter and setter
 * pairs and nothing is computed here, so total is not kept in step with deepSleep, lightSleep and
 * wake. The no-argument constructor fills userId from stored preferences, while the full
 * constructor takes every value as given, including a null day.
 */
package com.health.yanhe.fragments.DataBean;

import app.common.AppGlobals;
import app.core.PrefsUtils;

/**
 * Entity mapped to table "SLEEP_DAY_DATA": the sleep summary of one day (type 1).
 */
public class SleepDayData {
    public Long id;

    /**
     * Starts at 0 for the no-argument constructor, so the day stays non-null until a setter or the
     * full constructor replaces it.
     */
    public Long dayTimestamp = 0L;

    public int deepSleep;

    public int lightSleep;

    public int wake;

    public int total;

    public int quality;

    /**
     * startTime and endTime are long while the sleep amounts and total are int; the table and the
     * DAO read them with matching types.
     */
    public long startTime;

    public long endTime;

    public long userId;

    /**
     * Stored in the TYPE column, which sits between USER_ID and DAY_TIMESTAMP in the table's
     * unique index.
     */
    public int type;

    public SleepDayData(Long id, Long dayTimestamp, int deepSleep, int lightSleep, int wake, int total,
            int quality, long startTime, long endTime, long userId, int type) {
        this.id = id;
        this.dayTimestamp = dayTimestamp;
        this.deepSleep = deepSleep;
        this.lightSleep = lightSleep;
        this.wake = wake;
        this.total = total;
        this.quality = quality;
        this.startTime = startTime;
        this.endTime = endTime;
        this.userId = userId;
        this.type = type;
    }

    /**
     * Reads the user id through PrefsUtils with AppGlobals.context; every other field keeps its
     * default, so type is 0 and id is null.
     */
    public SleepDayData() {
        userId = PrefsUtils.getUserId(AppGlobals.context);
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getDayTimestamp() {
        return this.dayTimestamp;
    }
    public void setDayTimestamp(Long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }
    public int getDeepSleep() {
        return this.deepSleep;
    }
    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }
    public int getLightSleep() {
        return this.lightSleep;
    }
    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }
    public int getWake() {
        return this.wake;
    }
    public void setWake(int wake) {
        this.wake = wake;
    }
    public int getTotal() {
        return this.total;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public int getQuality() {
        return this.quality;
    }
    public void setQuality(int quality) {
        this.quality = quality;
    }
    public long getStartTime() {
        return this.startTime;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public long getEndTime() {
        return this.endTime;
    }
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public long getUserId() {
        return this.userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
}
