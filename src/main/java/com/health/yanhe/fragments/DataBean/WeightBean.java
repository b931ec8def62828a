/*
 * Holds one weight record (id, weight, day timestamp and owning user id). It serves both as the
 * greenDAO entity of WeightBeanDao and as the target type when fastjson parses a list of JSON
 * objects.
 */
package com.health.yanhe.fragments.DataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

public class WeightBean {
    public Long id;
    public Float weight;
    /**
     * Defaults to 0 rather than null, so a bean whose JSON lacks dayTimestamp is stored with 0 in
     * DAY_TIMESTAMP, not NULL.
     */
    public Long dayTimestamp=0l;
    public long userId;

    /**
     * This constructor also runs for every bean fastjson builds in listFromJson. An empty stored
     * userId (the default) leaves the id at 0, as PrefsUtils.getUserId reads it.
     */
    public WeightBean(){
        //当前用户的userId
        this.userId=PrefsUtils.getUserId(AppGlobals.context);
    }
    /**
     * Converts the list to a JSON string so that fastjson can map each object's keys onto
     * WeightBean setters. An object without a userId key keeps the current user's id set by the
     * no-arg constructor, while one with that key overrides it.
     */
    public static List<WeightBean> listFromJson(List<JSONObject> weightList) {
        String jsonString = JSON.toJSONString(weightList);
        List<WeightBean> weightBeanList=JSON.parseArray(jsonString,WeightBean.class);
        return weightBeanList;
    }

    public Long getDayTimestamp() {
        return this.dayTimestamp;
    }
    public Long getId() {
        return this.id;
    }
    public long getUserId(){
        return this.userId;
    }
    public Float getWeight() {
        return this.weight;
    }
    public void setDayTimestamp(Long DayTimestamp) {
        this.dayTimestamp = DayTimestamp;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId=userId;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public WeightBean(Long id, Float weight, Long DayTimestamp, long userId) {
        this.id = id;
        this.weight = weight;
        this.dayTimestamp = DayTimestamp;
        this.userId = userId;
    }
}
