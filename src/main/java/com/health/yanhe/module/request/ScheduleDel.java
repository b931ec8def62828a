/*
 * Carries one schedule identifier as a string, with a getter and a setter.
 */
package com.health.yanhe.module.request;

public class ScheduleDel {
    public String scheduleId;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
