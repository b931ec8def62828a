/*
 * Holds one heart-rate reading for a user and a day. HartRatesBeanDao builds it from a table row
 * through the six-argument constructor, and listFromJson builds it from a list of JSON objects.
 * The all-fields constructor keeps the userId it is given and never reads preferences, so loaded
 * rows keep their stored owner.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

public class HartRatesBean {
    public Long id;

    @Expose
    public int rate;

    /**
     * Starts at 0 rather than null, but the all-fields constructor or the setter can still set
     * null, which the DAO stores as a NULL column.
     */
    @Expose
    public Long dayTimestamp = 0L;

    /**
     * Stays 1 unless the constructor, setSeries or parsed JSON replaces it.
     */
    @Expose
    public int series = 1;

    public long userId;

    public int isUpload  ;

    @Override
    public String toString() {
        return "HartRatesBean{" +
                "id=" + id +
                ", rate=" + rate +
                ", dayTimestamp=" + dayTimestamp +
                ", series=" + series +
                '}';
    }


    /**
     * Turns the objects into one JSON array string and parses it back as beans, so each object's
     * keys are matched to bean properties; an empty list gives an empty result.
     */
    public static List<HartRatesBean> listFromJson(List<JSONObject> list) {
        String listJson = JSON.toJSONString(list);
        return JSON.parseArray(listJson, HartRatesBean.class);
    }

    /**
     * HartRatesBeanDao.readEntity calls this with the row's columns in this order; every field,
     * including a null dayTimestamp, is taken as given.
     */
    public HartRatesBean(Long id, int rate, Long dayTimestamp, int series,
            long userId, int isUpload) {
        this.id = id;
        this.rate = rate;
        this.dayTimestamp = dayTimestamp;
        this.series = series;
        this.userId = userId;
        this.isUpload = isUpload;
    }

    /**
     * Reads the numeric "userId" string in preferences. With the "" default the id stays 0.
     */
    public HartRatesBean() {
        userId = PrefsUtils.getUserId(AppGlobals.context);
    }

    public int getIsUpload() {
        return this.isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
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
}
