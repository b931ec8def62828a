/*
 * Blood-pressure record with high and low pressure, pulse, a day timestamp, owner user id, type
 * and upload flag. The no-argument constructor fills userId from saved preferences, listFromJson
 * converts a list of JSON objects in one pass, and the all-argument constructor sets every field
 * at once.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

public class BloodPressure {
    public Long id;

    @Expose
    public int highPressure;
    @Expose
    public int lowPressure;
    @Expose
    public int pulse;

    /**
     * Starts at 0 rather than null, so a new record has a timestamp unless one is set.
     */
    @Expose
    public Long dayTimestamp = 0L;

    public long userId;
    public int type;
    public int isUpload;

    /**
     * Reads the current user's id from preferences through the application context, so
     * AppGlobals.context must be set before a record is built this way.
     */
    public BloodPressure() {
        userId = PrefsUtils.getUserId(AppGlobals.context);
    }

    /**
     * Serializes the list to a JSON string and parses it back as BloodPressure objects, matching
     * keys to fields by name.
     */
    public static List<BloodPressure> listFromJson(List<JSONObject> list) {
        return JSON.parseArray(JSON.toJSONString(list), BloodPressure.class);
    }

    public Long getDayTimestamp() {
        return this.dayTimestamp;
    }

    public int getHighPressure() {
        return this.highPressure;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsUpload() {
        return this.isUpload;
    }

    public int getLowPressure() {
        return this.lowPressure;
    }

    public int getPulse() {
        return this.pulse;
    }

    public int getType() {
        return this.type;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setDayTimestamp(Long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * dayTimestamp comes last here, after isUpload, unlike its place among the fields; callers
     * must pass arguments in this order.
     */
    public BloodPressure(Long id, int highPressure, int lowPressure, int pulse,
            long userId, int type, int isUpload, Long dayTimestamp) {
        this.id = id;
        this.highPressure = highPressure;
        this.lowPressure = lowPressure;
        this.pulse = pulse;
        this.userId = userId;
        this.type = type;
        this.isUpload = isUpload;
        this.dayTimestamp = dayTimestamp;
    }

}
