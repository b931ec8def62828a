/*
 * Carries a start day, an end day and a name as strings; its fields mirror MonthDataRequest one
 * for one, and neither class checks that the start comes before the end.
 */
package com.health.yanhe.module.request;

/**
 * 周月数据请求对象.
 *
 * @Description <p> 服务器周月数据请求实体.
 *
 */
public class WeekDataRequest {

    public String endDayTime;

    public String name;

    public String startDayTime;

    public String getEndDayTime() {
        return endDayTime;
    }

    public String getName() {
        return name;
    }

    public String getStartDayTime() {
        return startDayTime;
    }

    public void setEndDayTime(String endDayTime) {
        this.endDayTime = endDayTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDayTime(String startDayTime) {
        this.startDayTime = startDayTime;
    }
}
