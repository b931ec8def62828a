/*
 * Holds one month value as a string, set and read through plain accessors.
 */
package com.health.yanhe.module.request;

public class MonthSchedule {
    public String monthTime;

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }
}
