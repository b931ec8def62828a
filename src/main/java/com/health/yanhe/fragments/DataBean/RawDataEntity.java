/*
 * Holds one raw-data record: a time range, the owning user, a day value and an upload flag. Each
 * value is available both as a public field and through a getter and setter that read and write
 * that same field.
 */
package com.health.yanhe.fragments.DataBean;

/**
 * Entity mapped to table "RAW_DATA_ENTITY".
 */
public class RawDataEntity {
    /**
     * Boxed, so it can be null, unlike userId and isUpload, which are primitives and start at 0.
     */
    public Long id;

    public Long startTime;

    public Long endTime;

    public long userId;

    public Long dayTimestamp;

    public int isUpload;

    /**
     * Copies each argument into the matching field with no checks; null is accepted for the four
     * boxed values.
     */
    public RawDataEntity(Long id, Long startTime, Long endTime, long userId, Long dayTimestamp,
            int isUpload) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.userId = userId;
        this.dayTimestamp = dayTimestamp;
        this.isUpload = isUpload;
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getStartTime() {
        return this.startTime;
    }
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    public Long getEndTime() {
        return this.endTime;
    }
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
    public long getUserId() {
        return this.userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public Long getDayTimestamp() {
        return this.dayTimestamp;
    }
    public void setDayTimestamp(Long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }
    public int getIsUpload() {
        return this.isUpload;
    }
    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }
}
