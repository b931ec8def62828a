/*
 * Carries one sport session's figures (type, steps, distance, calories, duration, pace, and
 * average and maximum heart rate), plus a day timestamp, owner user id, a type flag and an upload
 * flag. It can be built from JSON through listFromJson, field by field through the
 * thirteen-argument constructor, or with userId from preferences through the no-argument
 * constructor. As a Parcelable, writeToParcel flattens the id and the session figures into a
 * Parcel, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.health.yanhe.fragments.DataBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.Expose;

import app.common.AppGlobals;
import app.core.PrefsUtils;

import java.util.List;

/**
 * 今日的运动
 */
public class TodaySport implements Parcelable
{
    @Expose
    public int sportType;//运动类型
    @Expose
    public int stepNum;//步数
    @Expose
    public int runningDistance;//跑步距离
    @Expose
    public int heat;//卡路里
    @Expose
    public int duration;//时间
    @Expose
    public int speed;//配速
    @Expose
    public int average_heart_rate;//平均心率
    @Expose
    public int maxnum_heart_rate;//最大心率
    public int type;
    public int isUpload;
    /**
     * Starts at 0 so a new object has a non-null timestamp; id, below, starts null.
     */
    @Expose
    public Long dayTimestamp = 0l;
    public Long id;
    public long userId;

    /**
     * Parcel keeps values without names, so this read order must match writeToParcel exactly.
     */
    public TodaySport(Parcel in) {
        // The leading byte is the presence flag: 0 means the id was null, and anything else means
        // a long id follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        sportType = in.readInt();
        stepNum = in.readInt();
        runningDistance = in.readInt();
        heat = in.readInt();
        duration = in.readInt();
        speed = in.readInt();
        average_heart_rate = in.readInt();
        maxnum_heart_rate = in.readInt();
        dayTimestamp = in.readLong();
    }

    /**
     * Android looks up this static CREATOR to rebuild TodaySport objects and arrays from a Parcel.
     */
    public static final Creator<TodaySport> CREATOR = new Creator<TodaySport>() {
        @Override
        public TodaySport createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the bytes written by
            // writeToParcel.
            return new TodaySport(in);
        }

        @Override
        public TodaySport[] newArray(int size) {
            return new TodaySport[size];
        }
    };

    /**
     * Converts the JSONObjects by writing them to a JSON array string and parsing it as
     * TodaySport, matching keys to field names.
     */
    public static List<TodaySport> listFromJson(List<JSONObject> historySleepList) {
        String jsonString = JSON.toJSONString(historySleepList);
        return JSON.parseArray(jsonString,TodaySport.class);
    }

    public int getAverage_heart_rate() {
        return average_heart_rate;
    }

    public Long getDayTimestamp() {
        return dayTimestamp;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeat() {
        return heat;
    }

    public Long getId() {
        return id;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public int getMaxnum_heart_rate() {
        return maxnum_heart_rate;
    }

    public int getRunningDistance() {
        return runningDistance;
    }

    public int getSpeed() {
        return speed;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStepNum() {
        return stepNum;
    }

    public int getType() {
        return type;
    }
    public long getUserId() {
        return this.userId;
    }

    public void setAverage_heart_rate(int average_heart_rate) {
        this.average_heart_rate = average_heart_rate;
    }

    public void setDayTimestamp(Long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setMaxnum_heart_rate(int maxnum_heart_rate) {
        this.maxnum_heart_rate = maxnum_heart_rate;
    }

    public void setRunningDistance(int runningDistance) {
        this.runningDistance = runningDistance;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setType(int type) {
        this.type = type;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Takes userId from PrefsUtils at construction time; every other field keeps its default.
     */
    public TodaySport() {
        this.userId = PrefsUtils.getUserId(AppGlobals.appContext);
    }

    @Override
    public String toString() {
        return "TodaySport{" +
                "id=" + id +
                ", sportType=" + sportType +
                ", stepNum=" + stepNum +
                ", runningDistance=" + runningDistance +
                ", heat=" + heat +
                ", duration=" + duration +
                ", speed=" + speed +
                ", average_heart_rate=" + average_heart_rate +
                ", maxnum_heart_rate=" + maxnum_heart_rate +
                ", dayTimestamp=" + dayTimestamp +
                '}';
    }

    /**
     * Sets every field directly, without reading preferences.
     */
    public TodaySport(Long id, int sportType, int stepNum, int runningDistance, int heat, int duration, int speed, int average_heart_rate, int maxnum_heart_rate, Long dayTimestamp, long userId, int type, int isUpload) {
        this.id = id;
        this.sportType = sportType;
        this.stepNum = stepNum;
        this.runningDistance = runningDistance;
        this.heat = heat;
        this.duration = duration;
        this.speed = speed;
        this.average_heart_rate = average_heart_rate;
        this.maxnum_heart_rate = maxnum_heart_rate;
        this.dayTimestamp = dayTimestamp;
        this.userId = userId;
        this.type = type;
        this.isUpload = isUpload;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for a null id, or 1 followed by the id, so the reader can tell null from a real
        // value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // The eight ints and then dayTimestamp follow in exactly the order the Parcel constructor
        // reads them.
        dest.writeInt(sportType);
        dest.writeInt(stepNum);
        dest.writeInt(runningDistance);
        dest.writeInt(heat);
        dest.writeInt(duration);
        dest.writeInt(speed);
        dest.writeInt(average_heart_rate);
        dest.writeInt(maxnum_heart_rate);
        dest.writeLong(dayTimestamp);
    }
}
