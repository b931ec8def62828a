/*
 * Holds one HRV record: its time range, grade, two list strings, owner and isUpload. hrvs and
 * times are split into string arrays on demand by one shared toArray helper.
 */
package com.health.yanhe.fragments.DataBean;

import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

/**
 * Entity mapped to table "HRV_DATA_ENTITY". hrvs and times hold a list in its text form, e.g.
 * "[45, 52, 60]".
 */
public class HrvDataEntity {
    public Long id;

    @Expose
    public Long startTime;

    @Expose
    public Long endTime;

    @Expose
    public int grade;

    @Expose
    public String hrvs;

    @Expose
    public String times;

    public long userId;

    /**
     * Starts at 0 for the no-argument constructor; the full constructor may set it to null.
     */
    @Expose
    public Long dayTimestamp = 0L;

    public int isUpload;

    public HrvDataEntity(Long id, Long startTime, Long endTime, int grade, String hrvs, String times,
            long userId, Long dayTimestamp, int isUpload) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.grade = grade;
        this.hrvs = hrvs;
        this.times = times;
        this.userId = userId;
        this.dayTimestamp = dayTimestamp;
        this.isUpload = isUpload;
    }

    /**
     * New records take the user id stored in preferences, while the other constructor takes it as
     * an argument.
     */
    public HrvDataEntity() {
        userId = PrefsUtils.getUserId(AppGlobals.context);
    }

    /** The values of hrvs, "[45, 52, 60]" giving "45", " 52", " 60". */
    public String[] getHrvsArray() {
        return toArray(hrvs);
    }

    /**
     * Same parsing as getHrvsArray, applied to times.
     */
    public String[] getTimesArray() {
        return toArray(times);
    }

    /**
     * Drops the first and last character, then splits on commas and keeps the spaces. "[]" gives
     * one empty string, not an empty array.
     */
    private static String[] toArray(String list) {
        return list.substring(1, list.length() - 1).split(",");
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
    public int getGrade() {
        return this.grade;
    }
    public void setGrade(int grade) {
        this.grade = grade;
    }
    public String getHrvs() {
        return this.hrvs;
    }
    public void setHrvs(String hrvs) {
        this.hrvs = hrvs;
    }
    public String getTimes() {
        return this.times;
    }
    public void setTimes(String times) {
        this.times = times;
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
