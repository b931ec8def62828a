/*
 * Holds one sleep segment row: its time range, duration, quality and sleep type, plus the owning
 * user, a day value and an upload flag. When Gson is set to exclude fields without @Expose, only
 * the marked fields are written and read, so id, userId and isUpload stay out of that JSON. The
 * no-argument constructor fills userId from stored preferences, while the full constructor takes
 * every value as given.
 */
package com.health.yanhe.fragments.DataBean;

import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

/**
 * Entity mapped to table "SLEEP_DATA_BEAN": one sleep segment of a session.
 */
public class SleepDataBean {
    public Long id;

    @Expose
    public Long dayTimestamp = 0L;

    @Expose
    public long startTime;

    @Expose
    public long endTime;

    /**
     * Kept as its own value and not derived from startTime and endTime; setting it does not change
     * them, and setting them does not change it.
     */
    @Expose
    public long duration;

    @Expose
    public int quality;

    /** 0 deep, 1 light, 2 awake. */
    @Expose
    public int sleepType;

    public long userId;

    public int isUpload;

    public SleepDataBean(Long id, Long dayTimestamp, long startTime, long endTime, long duration,
            int quality, int sleepType, long userId, int isUpload) {
        this.id = id;
        this.dayTimestamp = dayTimestamp;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.quality = quality;
        this.sleepType = sleepType;
        this.userId = userId;
        this.isUpload = isUpload;
    }

    /**
     * Reads the current user id through PrefsUtils with AppGlobals.context; every other primitive
     * field stays 0 and id stays null.
     */
    public SleepDataBean() {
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
    public long getDuration() {
        return this.duration;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }
    public int getQuality() {
        return this.quality;
    }
    public void setQuality(int quality) {
        this.quality = quality;
    }
    public int getSleepType() {
        return this.sleepType;
    }
    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }
    public long getUserId() {
        return this.userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public int getIsUpload() {
        return this.isUpload;
    }
    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }
}
