/*
 * Holds one day's step record: current and target steps, a day timestamp, a latest value, the
 * owning user id and an upload flag, with the accessors StepHistoryDao uses to store it. The
 * no-argument constructor fills userId from saved preferences. listFromJson builds objects from
 * JSON, and the seven-argument constructor sets every field, as StepHistoryDao does when reading a
 * row.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

public class StepHistory {

    @Expose
    public Long dayTimestamp = 0l;
    @Expose
    public int currentStep;
    @Expose
    public int targetStep;
    @Expose
    public int latest;
    /**
     * Stays null until an insert or a row read gives it a value.
     */
    public Long id;
    public long userId;
    public int isUpload;
    public StepHistory() {
        userId = PrefsUtils.getUserId(AppGlobals.appContext);
    }

    /**
     * Writes the list to one JSON string and parses it back with fastjson as StepHistory, so each
     * JSONObject key fills the field of the same name.
     */
    public static List<StepHistory> listFromJson(List<JSONObject> data) {
        String jsonString = JSON.toJSONString(data);
        return JSON.parseArray(jsonString, StepHistory.class);
    }

    public int getCurrentStep() {
        return this.currentStep;
    }

    public Long getDayTimestamp() {
        return this.dayTimestamp;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsUpload() {
        return this.isUpload;
    }

    public int getLatest() {
        return this.latest;
    }

    public int getTargetStep() {
        return this.targetStep;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setDayTimestamp(Long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setLatest(int latest) {
        this.latest = latest;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "StepHistory{id=" + this.id + ", Step=" + this.currentStep + ", targetStep=" + this.targetStep + ", dayTimestamp=" + this.dayTimestamp + ", latest=" + this.latest + '}';
    }

    /**
     * Sets every field directly, including userId, without reading preferences.
     */
    public StepHistory(Long id, int currentStep, int targetStep, Long dayTimestamp, int latest, long userId, int isUpload) {
        this.id = id;
        this.currentStep = currentStep;
        this.targetStep = targetStep;
        this.dayTimestamp = dayTimestamp;
        this.latest = latest;
        this.userId = userId;
        this.isUpload = isUpload;
    }
}
