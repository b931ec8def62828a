/*
 * Describes a range by start and end day strings plus a name; the fields match WeekDataRequest one
 * for one, so either can be built the same way.
 */
package com.health.yanhe.module.request;

public class MonthDataRequest {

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
