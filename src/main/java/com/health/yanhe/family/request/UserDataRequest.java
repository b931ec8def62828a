package com.health.yanhe.family.request;

/**
 * One health form (name) of a followed user between two times in milliseconds.
 */
public class UserDataRequest {
    public int userId;
    public String name;
    public long startDayTime;
    public long endDayTime;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDayTime(long startDayTime) {
        this.startDayTime = startDayTime;
    }

    public void setEndDayTime(long endDayTime) {
        this.endDayTime = endDayTime;
    }
}
