/*
 * Mutable holder for a day-data request: one day as a long, a name, and a map of extra parameters,
 * all kept in public fields that setters also reach.
 */
package com.health.yanhe.module.request;

import java.util.Map;

/**
 * 日数据请求对象.
 *
 * @Description <p> 服务器数据请求实体.
 */
public class DayDataRequest {

    public long dayTime;

    public String name;

    public Map<String, Object> extraParams;

    public long getDayTime() {
        return dayTime;
    }

    public String getName() {
        return name;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    public void setName(String name) {
        this.name = name;
    }
}
