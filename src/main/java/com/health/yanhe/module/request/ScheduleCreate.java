/*
 * Plain holder for the fields of a new schedule entry: title, note, start and end dates, an
 * all-day flag, a reminder and repeat days, each with a getter and a setter.
 */
package com.health.yanhe.module.request;

public class ScheduleCreate {

    /**
     * allDay is a string here, whereas ScheduleEdite keeps it as an int.
     */
    public String allDay;
    /**
     * Boxed Long, so an unset start or end date stays null rather than zero.
     */
    public Long endDate;
    public String note;
    public String remind;
    public String repeatDay;
    public Long startDate;
    public String title;

    public String getAllDay() {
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

    public Long getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAllDay(String allDay) {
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

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
