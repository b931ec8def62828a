/*
 * Holds the four column title strings passed to the constructor and hands each back through its
 * getter.
 */
package com.health.yanhe.fragments.DataBean;

/**
 * Header row of the blood pressure list: the column titles.
 */
public class BloodPressureListTitle {

    public String highLow;
    public String result;
    public String heart;
    public String time;

    /**
     * Each value is stored as given. The fields are public and can be reassigned later.
     */
    public BloodPressureListTitle(String highLow, String result, String heart, String time) {
        this.highLow = highLow;
        this.result = result;
        this.heart = heart;
        this.time = time;
    }

    public String getHighLow() {
        return highLow;
    }

    public String getResult() {
        return result;
    }

    public String getHeart() {
        return heart;
    }

    public String getTime() {
        return time;
    }
}
