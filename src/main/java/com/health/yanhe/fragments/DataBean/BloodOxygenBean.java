/*
 * Blood-oxygen record holding a reading, its day timestamp, owner user id, type and upload flag.
 * The no-argument constructor fills userId from saved preferences, listFromJson converts JSON
 * objects in bulk, and the all-argument constructor and setters are what BloodOxygenBeanDao uses
 * to rebuild rows.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

public class BloodOxygenBean {
    public Long id;

    @Expose
    public int oxNum;


    /**
     * Starts at 0 rather than null, so a new record binds a timestamp unless one is set to null on
     * purpose.
     */
    @Expose
    public Long dayTimestamp = 0L;
    public long userId;
    public int type;
    public int isUpload;

    public BloodOxygenBean() {
        userId = PrefsUtils.getUserId(AppGlobals.context);
    }

    /**
     * Round-trips the list through a JSON string so fastjson maps each object's keys onto this
     * class's fields by name.
     */
    public static List<BloodOxygenBean> listFromJson(List<JSONObject> list) {
        return JSON.parseArray(JSON.toJSONString(list), BloodOxygenBean.class);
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

    public int getOxNum() {
        return this.oxNum;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setOxNum(int oxNum) {
        this.oxNum = oxNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Argument order id, oxNum, dayTimestamp, userId, type, isUpload matches the cursor columns 0
     * to 5 that BloodOxygenBeanDao.readEntity passes in.
     */
    public BloodOxygenBean(Long id, int oxNum, Long dayTimestamp, long userId,
            int type, int isUpload) {
        this.id = id;
        this.oxNum = oxNum;
        this.dayTimestamp = dayTimestamp;
        this.userId = userId;
        this.type = type;
        this.isUpload = isUpload;
    }

}
