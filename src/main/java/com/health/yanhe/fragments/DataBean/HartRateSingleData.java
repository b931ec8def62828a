/*
 * Holds one heart-rate sample with its owner, time, series number and upload flag, and turns
 * fastjson objects into lists of it. Fields marked @Expose are the ones a Gson instance set to
 * require that annotation will read and write, which leaves out id, userId and isUpload.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

public class HartRateSingleData {
    public Long id;

    @Expose
    public int rate;

    public long userId;

    @Expose
    public Long dayTimestamp = 0L;

    @Expose
    public int series = 0;

    public int isUpload;

    /**
     * Sets every field from the arguments, so dayTimestamp can be null here while the no-arg
     * constructor leaves it at 0.
     */
    public HartRateSingleData(Long id, int rate, long userId, Long dayTimestamp, int series, int isUpload) {
        this.id = id;
        this.rate = rate;
        this.userId = userId;
        this.dayTimestamp = dayTimestamp;
        this.series = series;
        this.isUpload = isUpload;
    }

    public HartRateSingleData() {
        // Fills userId from the app's stored preferences, so instances made this way belong to the
        // user saved there.
        userId = PrefsUtils.getUserId(AppGlobals.appContext);
    }

    public static List<HartRateSingleData> listFromJson(List<JSONObject> jsonSource){
        // Round-trips through a JSON string: the list is written out, then parsed back with keys
        // matched to fields by name; an empty list gives an empty result.
        return JSON.parseArray(JSON.toJSONString(jsonSource), HartRateSingleData.class);
    }

    @Override
    public String toString() {
        // userId and isUpload are left out of the text.
        return "HartRateSingleData{" +
                "id=" + id +
                ", rate=" + rate +
                ", dayTimestamp=" + dayTimestamp +
                ", series=" + series +
                '}';
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRate() {
        return this.rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public Long getDayTimestamp() {
        return this.dayTimestamp;
    }

    public void setDayTimestamp(Long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public int getSeries() {
        return this.series;
    }

    public void setSeries(int series) {
        this.series = series;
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
