/*
 * Holds one day's step count and step target for a user and a data category, and SingleStepDao
 * maps it to the SINGLE_STEP table. The no-argument constructor takes userId from preferences. The
 * DAO uses the all-fields constructor instead, with values read from the row. listFromJson
 * converts fastjson objects into instances through a JSON text round trip.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

/**
 * Entity mapped to table "SINGLE_STEP".
 */
public class SingleStep {
    /**
     * Stays null until the object is inserted, when the DAO writes the generated row id into it.
     */
    public Long id;
    //    当前步骤
    @Expose
    public int currentStep;
    //    目标步骤
    @Expose
    public int targetStep;
    //    对应的日期戳
    @Expose
    public Long dayTimestamp = 0L;
    //    数据是否是最新的数据
    @Expose
    public int latest;
    //用户的id
    public long userId;
    /**
     * 数据的类别
     */
    public int type;
    /**
     * 数据是否上传
     */
    public int isUpload;

    public SingleStep() {
        // Only userId is set here, so latest keeps the int default 0, unlike SingleHeatData, where
        // it defaults to 1; dayTimestamp starts at 0L.
        userId = PrefsUtils.getUserId(AppGlobals.application);
    }

    public static List<SingleStep> listFromJson(List<JSONObject> stepJsonList) {
        // Writes the list as JSON text and parses it back as SingleStep; keys present in the JSON
        // overwrite the values the no-argument constructor set. An empty list parses to an empty
        // list.
        String s = JSON.toJSONString(stepJsonList);
        return JSON.parseArray(s, SingleStep.class);
    }

    /**
     * SingleStepDao.readEntity calls this with values in column-ordinal order 0 to 7, without
     * reading preferences.
     */
    public SingleStep(Long id, int currentStep, int targetStep, Long dayTimestamp, int latest, long userId, int type, int isUpload) {
        this.id = id;
        this.currentStep = currentStep;
        this.targetStep = targetStep;
        this.dayTimestamp = dayTimestamp;
        this.latest = latest;
        this.userId = userId;
        this.type = type;
        this.isUpload = isUpload;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int step) {
        this.currentStep = step;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public Long getDayTimestamp() {
        return dayTimestamp;
    }

    public void setDayTimestamp(Long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public int getLatest() {
        return latest;
    }

    public void setLatest(int latest) {
        this.latest = latest;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public String toString() {
        // Printed under the label StepHistory, with currentStep shown as Step; userId, type and
        // isUpload are left out.
        return "StepHistory{" +
                "id=" + id +
                ", Step=" + currentStep +
                ", targetStep=" + targetStep +
                ", dayTimestamp=" + dayTimestamp +
                ", latest=" + latest +
                '}';
    }
}
