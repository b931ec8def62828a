/*
 * Holds one user's profile and latest daily health readings, mapped from JSON by Gson and marked
 * Serializable, and parses JSON arrays of such users. Fields are public and also reachable through
 * plain getters and setters. Both static parsers build the same ArrayList<FollowUserInfo> type and
 * deserialize with it, so they return the same result for the same input.
 */
package com.health.yanhe.family.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FollowUserInfo implements Serializable {

    public int userId;
    public String imgUrl;
    public String email;
    public String mobile;
    public String nickName;
    public String remarks;
    public int follow;
    public int unit;
    public float weight;
    public float height;
    public float nweight;
    public float nheight;

    /**
     * Seconds, not milliseconds: MyFollowAdapter multiplies this by 1000L before formatting and
     * shows the current time when it is 0.
     */
    public int dayTimestamp;
    /**
     * MyFollowAdapter treats 0 here as no reading, shows a default and then ignores lowBp.
     */
    public int highBp;
    public int lowBp;
    /**
     * MyFollowAdapter shows this as a compact duration through TimeSpanUtils, with 0 shown as the
     * default.
     */
    public int sleep;
    /**
     * MyFollowAdapter shows this as a plain number, with 0 shown as the default.
     */
    public int step;
    public String bilateral;
    public boolean select;

    public int hr;
    public int bo;



    public static List<FollowUserInfo> arrayFollowUserInfoFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic ArrayList<FollowUserInfo> type, which
        // a plain class literal would lose to erasure, so Gson builds FollowUserInfo elements
        // rather than maps.
        Type listType = new TypeToken<ArrayList<FollowUserInfo>>(){}.getType();

        // A new Gson is made per call; malformed JSON throws JsonSyntaxException, and a JSON null
        // gives null rather than an empty list.
        return new Gson().fromJson(str, listType);
    }
    /**
     * Despite its name, this is identical to arrayFollowUserInfoFromData and yields FollowUserInfo
     * items.
     */
    public static List<FollowUserInfo> arraySearchInfoRespondFromData(String str) {

        Type listType = new TypeToken<ArrayList<FollowUserInfo>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }
    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getBo() {
        return bo;
    }

    public void setBo(int bo) {
        this.bo = bo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getUserId() {
        return userId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getFollow() {
        return follow;
    }

    public int getDayTimestamp() {
        return dayTimestamp;
    }

    public int getHighBp() {
        return highBp;
    }

    public int getLowBp() {
        return lowBp;
    }

    public int getSleep() {
        return sleep;
    }

    public int getStep() {
        return step;
    }

    public int getUnit() {
        return unit;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }


    public void setDayTimestamp(int dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public void setHighBp(int highBp) {
        this.highBp = highBp;
    }

    public void setLowBp(int lowBp) {
        this.lowBp = lowBp;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public float getWeight() {
        return weight;
    }

    public float getHeight() {
        return height;
    }

    public float getNweight() {
        return nweight;
    }

    public float getNheight() {
        return nheight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setNweight(float nweight) {
        this.nweight = nweight;
    }

    public void setNheight(float nheight) {
        this.nheight = nheight;
    }

    public String getBilateral() {
        return bilateral;
    }

    public void setBilateral(String bilateral) {
        this.bilateral = bilateral;
    }


}
