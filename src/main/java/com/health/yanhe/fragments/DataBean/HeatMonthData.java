/*
 * Holds one day's walk, sport, base, totalHeat and latest values for a user, stored by
 * HeatMonthDataDao with an int dayTimestamp. Objects come from listFromJson or from the DAO
 * through the eight-argument constructor. The day field lies outside that constructor and outside
 * the DAO mapping, so it changes only through setDay.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

public class HeatMonthData {
    public Long id;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * It is not a table column, so it is not saved, and an object read back from the table has day
     * 0.
     */
    public int day;

    @Expose
    public int dayTimestamp = 0;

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
     * Prints id, dayTimestamp and the five values, but not day or userId.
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
                ", latest=" + latest +
                '}';
    }


    public long userId;

    /**
     * HeatMonthDataDao.readEntity calls this in column order; it leaves day at 0 and does not read
     * preferences.
     */
    public HeatMonthData(Long id, int dayTimestamp, int walk, int sport, int base, int totalHeat,
            int latest, long userId) {
        this.id = id;
        this.dayTimestamp = dayTimestamp;
        this.walk = walk;
        this.sport = sport;
        this.base = base;
        this.totalHeat = totalHeat;
        this.latest = latest;
        this.userId = userId;
    }

    /**
     * Writes the objects out as one JSON array string and parses that back as HeatMonthData,
     * matching keys to properties; an empty list gives an empty result.
     */
    public static List<HeatMonthData> listFromJson(List<JSONObject> list) {
        String listJson = JSON.toJSONString(list);
        return JSON.parseArray(listJson, HeatMonthData.class);
    }

    /**
     * Reads the numeric "userId" preference. The "" default leaves the id at 0.
     */
    public HeatMonthData() {
        userId = PrefsUtils.getUserId(AppGlobals.context);
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getDayTimestamp() {
        return this.dayTimestamp;
    }
    public void setDayTimestamp(int dayTimestamp) {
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

}
