/*
 * Holds a user's daily walk, sport, base, totalHeat and latest values together with an isUpload
 * flag, keyed by a Long dayTimestamp. The nine-argument constructor sets every field as given and
 * never reads preferences. The no-argument constructor takes userId from preferences and leaves
 * dayTimestamp at 0. listFromJson builds instances from a list of JSON objects.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

public class HistoryHeatData {
    public Long id;

    @Expose
    public Long dayTimestamp = 0L;

    @Expose
    public int walk;

    @Expose
    public int sport;

    @Expose
    public int base;

    @Expose
    public int totalHeat;

    @Expose
    public int latest;

    /**
     * The printout leaves out latest, userId and isUpload, so two objects that differ only there
     * print the same.
     */
    @Override
    public String toString() {
        return "TodayHeatData{" +
                "id=" + id +
                ", dayTimestamp=" + dayTimestamp +
                ", walk=" + walk +
                ", sport=" + sport +
                ", base=" + base +
                ", totalHeat=" + totalHeat +
                '}';
    }


    public long userId;

    public int isUpload;

    /**
     * Copies all nine arguments in this order, including a possibly null id or dayTimestamp.
     */
    public HistoryHeatData(Long id, Long dayTimestamp, int walk, int sport, int base, int totalHeat,
            int latest, long userId, int isUpload) {
        this.id = id;
        this.dayTimestamp = dayTimestamp;
        this.walk = walk;
        this.sport = sport;
        this.base = base;
        this.totalHeat = totalHeat;
        this.latest = latest;
        this.userId = userId;
        this.isUpload = isUpload;
    }

    /**
     * Serializes the objects to one JSON array string and parses it back as HistoryHeatData,
     * matching keys to properties; an empty list gives an empty result.
     */
    public static List<HistoryHeatData> listFromJson(List<JSONObject> list) {
        String listJson = JSON.toJSONString(list);
        return JSON.parseArray(listJson, HistoryHeatData.class);
    }

    /**
     * Reads the numeric "userId" string in preferences. With the "" default the id stays 0.
     */
    public HistoryHeatData() {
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
    public int getWalk() {
        return this.walk;
    }
    public void setWalk(int walk) {
        this.walk = walk;
    }
    public int getSport() {
        return this.sport;
    }
    public void setSport(int sport) {
        this.sport = sport;
    }
    public int getBase() {
        return this.base;
    }
    public void setBase(int base) {
        this.base = base;
    }
    public int getTotalHeat() {
        return this.totalHeat;
    }
    public void setTotalHeat(int totalHeat) {
        this.totalHeat = totalHeat;
    }
    public int getLatest() {
        return this.latest;
    }
    public void setLatest(int latest) {
        this.latest = latest;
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
