/*
 * Holds the same fields as ScheduleCreate plus scheduleId, exposed both as public fields and
 * through getters and setters; scheduleId is the only field ScheduleCreate lacks.
 */
package com.health.yanhe.module.request;

public class ScheduleEdite {

    /**
     * Primitive int, so an unset value reads as 0, unlike the nullable String allDay in
     * ScheduleCreate.
     */
    public int allDay;
    /**
     * The dates are boxed Longs and stay null until set, so callers must check them before
     * unboxing.
     */
    public Long endDate;
    public String note;
    public String remind;
    public String repeatDay;
    public String scheduleId;
    public Long startDate;
    public String title;

    public int getAllDay() {
        return allDay;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getNote() {
        return note;
    }

    public String getRemind() {
        return remind;
    }

    public String getRepeatDay() {
        return repeatDay;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public void setRepeatDay(String repeatDay) {
        this.repeatDay = repeatDay;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
