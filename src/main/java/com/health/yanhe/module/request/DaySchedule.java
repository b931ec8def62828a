/*
 * Carries one day value as a string in the capitalised field DayTime.
 */
package com.health.yanhe.module.request;

public class DaySchedule {
    public String DayTime;


    public String getDayTime() {
        return DayTime;
    }

    public void setDayTime(String dayTime) {
        DayTime = dayTime;
    }
}
