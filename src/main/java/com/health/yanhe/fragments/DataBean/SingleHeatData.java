/*
 * Holds one day's calorie figures for a user and a data category, and SingleHeatDataDao maps it to
 * the SINGLE_HEAT_DATA table. The no-argument constructor fills userId from stored preferences.
 * The DAO rebuilds rows with the all-fields constructor, which takes userId as given and reads no
 * preferences. listFromJson turns fastjson objects into instances through a JSON text round trip.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

/**
 * Entity mapped to table "SINGLE_HEAT_DATA".
 */
public class SingleHeatData {
    //一天卡路里所有信息的生成表
    public Long id;
    @Expose
    public Long dayTimestamp = 0L;

    //行走产生的卡路里
    @Expose
    public int walk;
    //运动产生的卡路里
    @Expose
    public int sport;
    //基础代谢产生的卡路里
    @Expose
    public int base;
    //总的卡路里运动量
    @Expose
    public int totalHeat;
    //数据是否最新，创建都是最新的创建
    @Expose
    public int latest=1;
    public long userId;

    /**
     * 数据的类别
     */
    public int type;
    /**
     * 数据是否上传
     */
    public int isUpload;

    public SingleHeatData() {
        // When no id is stored (default "") or the value is not a number, userId stays 0.
        try {
            // PrefsUtils.get returns Object, so the stored value is cast to String before parsing.
            userId = Long.parseLong((String) PrefsUtils.get(AppGlobals.application, "userId", ""));
        } catch (NumberFormatException e) {
            userId = 0;
        }
    }

    public static List<SingleHeatData> listFromJson(List<JSONObject> stepJsonList) {
        // Serializes the list to JSON text and parses it back as SingleHeatData; each matching key
        // sets its field, while fields without a key keep the constructor's values, so
        // dayTimestamp stays 0, latest stays 1 and userId comes from preferences. An empty input
        // list gives an empty result.
        String s = JSON.toJSONString(stepJsonList);
        return JSON.parseArray(s, SingleHeatData.class);
    }

    /**
     * SingleHeatDataDao.readEntity calls this; the argument order matches column ordinals 0 to 9,
     * and no preference lookup happens.
     */
    public SingleHeatData(Long id, Long dayTimestamp, int walk, int sport, int base, int totalHeat, int latest, long userId, int type, int isUpload) {
        this.id = id;
        this.dayTimestamp = dayTimestamp;
        this.walk = walk;
        this.sport = sport;
        this.base = base;
        this.totalHeat = totalHeat;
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

    public Long getDayTimestamp() {
        return dayTimestamp;
    }

    public void setDayTimestamp(Long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public int getWalk() {
        return walk;
    }

    public void setWalk(int walk) {
        this.walk = walk;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getBase() {
        return base;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public int getTotalHeat() {
        return totalHeat;
    }

    public void setTotalHeat(int totalHeat) {
        this.totalHeat = totalHeat;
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
        // Prints under the label TodayHeatData and leaves out userId, type and isUpload, so rows
        // that differ only in those look alike in logs.
        return "TodayHeatData{" +
                "id=" + id +
                ", dayTimestamp=" + dayTimestamp +
                ", walk=" + walk +
                ", sport=" + sport +
                ", base=" + base +
                ", totalHeat=" + totalHeat +
                ", latest=" + latest +
                '}';
    }
}
